/*
 * Shows the overlay controls for one wallpaper item: avatar, nickname, like count, tag chips, and
 * buttons for share, like, download, follow, set-wallpaper and customize. setVideoData stores the
 * item, fills the views and starts two server checks. Their callbacks later set the like animation
 * and the follow icon. Taps go through onClick, which passes most of them to the
 * OnVideoControllerListener and runs favorite or follow itself. Those two send requests only when
 * MMKV holds a USER_ID. setListener must be called before any tap has an effect, and setVideoData
 * before the taps that read the item.
 */
package cn.norterex.tinkframe.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.norterex.core.okgo.callback.EncryptCallback
import cn.norterex.core.okgo.callback.JsonCallback
import cn.norterex.core.okgo.model.BaseResponse
import cn.norterex.tinkframe.R
import cn.norterex.tinkframe.event.RefreshUserInfoEvent
import cn.norterex.tinkframe.module.profile.activity.LoginActivity
import cn.norterex.tinkframe.module.user.activity.UserActivity
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dListActivity
import cn.norterex.tinkframe.module.wallpaper.activity.LiveListActivity
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperListActivity
import cn.norterex.tinkframe.module.wallpaper.bean.BaseWallpaperBean
import cn.norterex.tinkframe.server.ServerApi
import cn.norterex.tinkframe.utils.ImageLoader
import cn.norterex.tinkframe.utils.NumUtils
import cn.norterex.tinkframe.utils.OnVideoControllerListener
import cn.norterex.tinkframe.utils.ToastUtil

import com.airbnb.lottie.LottieAnimationView
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus

/**
 * 类的介绍：视频控制器
 */
class ControllerView
    : RelativeLayout, View.OnClickListener {

    private var ivHead: RoundedImageView? = null
    private var ivShare: ImageView? = null
    private var ivFocus: ImageView? = null
    private var tvLikeCount: TextView? = null
    private var ivDownload: ImageView? = null
    private var ivTheme: ImageView? = null
    private var rlLike: RelativeLayout? = null
    private var tvCustomized: TextView? = null
    private var ivCustomized: ImageView? = null
    private var animationView: LottieAnimationView? = null
    private var rvTags: RecyclerView? = null
    // Stays null until setListener is called; while it is null, onClick ignores every tap,
    // including the avatar and follow taps that never use it.
    private var listener: OnVideoControllerListener? = null
    // Holds the item last passed to setVideoData; the click handlers read it, and a successful
    // favorite call writes its isFavorite back into it.
    var wallpaperBean: BaseWallpaperBean? = null
        private set

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with this as root attaches the layout to the view itself, so the lookups below
        // search that layout; each !! below fails at construction if an id is missing from it.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_controller, this)

        this.ivHead = layout.findViewById(R.id.ivHead);
        this.ivShare = layout.findViewById(R.id.ivShare);
        this.ivFocus = layout.findViewById(R.id.ivFocus);
        this.tvLikeCount = layout.findViewById(R.id.tvLikeCount);
        this.ivDownload = layout.findViewById(R.id.ivDownload);
        this.ivTheme = layout.findViewById(R.id.ivTheme);
        this.tvCustomized = layout.findViewById(R.id.tv_customized);
        this.ivCustomized = layout.findViewById(R.id.ivCustomized);
        this.rlLike = layout.findViewById(R.id.rlLike);
        this.animationView = layout.findViewById(R.id.animationView);
        this.rvTags = layout.findViewById(R.id.rv_tags);
        // All seven clickable views share the one onClick, which tells them apart by id.
        ivHead!!.setOnClickListener(this)
        ivDownload!!.setOnClickListener(this)
        ivShare!!.setOnClickListener(this)
        rlLike!!.setOnClickListener(this)
        ivFocus!!.setOnClickListener(this)
        ivTheme!!.setOnClickListener(this)
        ivCustomized!!.setOnClickListener(this)

        setRotateAnim()
    }

    /**
     * 设置视频数据
     */
    @SuppressLint("SetTextI18n")
    fun setVideoData(wallpaperBean: BaseWallpaperBean) {
        // Stored first so that later taps and server callbacks act on this item.
        this.wallpaperBean = wallpaperBean
        ImageLoader.avatar(
            this.ivHead,
            wallpaperBean.user!!.avatar
        )
        (findViewById<TextView>(R.id.tvNickname))!!.text = "@${wallpaperBean.user!!.name}"
        // The like counter shows the item's weight as formatted by NumUtils.numberFilter.
        tvLikeCount!!.text = NumUtils.numberFilter(wallpaperBean.weight)
        animationView!!.setAnimation("like.json")

        // Each call builds a new adapter that replaces the previous one, so a reused view shows
        // only this item's tags.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag) {
            override fun convert(baseViewHolder: BaseViewHolder, tag: String) {
                baseViewHolder.setText(R.id.tv_text, tag)
            }
        }
        // Tags arrive as one comma-joined string: "sky,sea" gives two chips, while an empty string
        // still gives one empty chip.
        val tagList = wallpaperBean.tags!!.split(",")

        rvTags?.layoutManager = FlexboxLayoutManager(context)
        rvTags?.adapter = adapter
        adapter.setList(tagList)
        // The item's exact, case-sensitive type picks the list screen: LIVE and LIVE_3D have their
        // own screens, and every other type goes to the wallpaper list; the tapped tag is passed
        // as both the second and fourth argument.
        adapter.setOnItemClickListener { _, _, i ->
            var tag = tagList[i]
            if (wallpaperBean.type.equals("LIVE")) {
                LiveListActivity.start(context, tag, null, tag)
            } else if (wallpaperBean.type.equals("LIVE_3D")) {
                Live3dListActivity.start(context, tag, null, tag)
            } else {
                WallpaperListActivity.start(context, tag, null, tag)

            }
        }

        // Both checks run asynchronously, so their callbacks update animationView and ivFocus
        // after this method has returned.
        checkFavorite(wallpaperBean.type, wallpaperBean.id)
        checkFollow(wallpaperBean.user.id)

        // Only live types hide the customize controls; other types show them again, so a reused
        // view follows the item now shown.
        if (wallpaperBean.type.equals("LIVE") || wallpaperBean.type.equals("LIVE_3D")) {
            ivCustomized?.visibility=GONE;
            tvCustomized?.visibility=GONE
        } else {
            ivCustomized?.visibility=VISIBLE
            tvCustomized?.visibility=VISIBLE
        }
    }

    fun setListener(listener: OnVideoControllerListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // Read once into a local so that the whole dispatch uses the same listener.
        val listener = this.listener ?: return
        when (v.id) {
            R.id.ivShare -> listener.onShareClick()
            // Opens the author's page directly without using the listener; before setVideoData has
            // run, the id passed is null.
            R.id.ivHead -> UserActivity.start(context, wallpaperBean?.user?.id)
            // A like both notifies the listener and sends the favorite request; the listener is
            // called even when favorite then opens the login screen instead.
            R.id.rlLike -> {
                listener.onLikeClick()
                favorite()
            }
            R.id.ivDownload -> listener.onDownloadClick()
            R.id.ivFocus -> follow()
            R.id.ivTheme -> listener.onSetWallpaper()
            R.id.ivCustomized -> listener.onCustomized()
        }
    }

    /**
     * 设置旋转动画效果
     */
    private fun setRotateAnim() {
        val rotateAnimation = RotateAnimation(
            0f, 359f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
        rotateAnimation.duration = 8000L
        rotateAnimation.interpolator = LinearInterpolator()

    }

    /**
     * 检查是否有收藏
     */
    private fun checkFavorite(type: String, id: String) {
        // On success, true shows and plays the like animation, and false hides it with INVISIBLE,
        // which keeps its space in the layout.
        ServerApi.checkFavorite(type, id)
            .execute(object : JsonCallback<BaseResponse<Boolean>>() {
                override fun onSuccess(
                    response: Response<BaseResponse<Boolean>>?
                ) {
                    if (response == null) {
                        return
                    }
                    val favorited = response.body()?.data
                    if (favorited!!) {
                        animationView!!.visibility = View.VISIBLE
                        animationView!!.playAnimation()
                    }else{
                        animationView!!.visibility = View.INVISIBLE
                    }
                }

                override fun onError(response: Response<BaseResponse<Boolean>>?) {
                    super.onError(response)
                }
            })
    }

    /**
     * 检查是否有关注
     */
    private fun checkFollow(userId: String) {
        // The result only chooses between the followed icon and the add-follow icon; nothing else
        // changes.
        ServerApi.checkFollow(userId)
            .execute(object : JsonCallback<BaseResponse<Boolean>>() {
                override fun onSuccess(
                    response: Response<BaseResponse<Boolean>>?
                ) {
                    if (response == null) {
                        return
                    }
                    val followed = response.body()?.data
                    if (followed!!) {
                        ivFocus?.setImageResource(R.mipmap.ic_is_follow)
                    } else {
                        ivFocus?.setImageResource(R.mipmap.ic_add_focus)
                    }
                }

                override fun onError(response: Response<BaseResponse<Boolean>>?) {
                    super.onError(response)
                }
            })
    }

    fun favorite() {
        // USER_ID in the USER_INFO store decides whether this method and follow may reach the
        // server.
        val mmkv = MMKV.mmkvWithID("USER_INFO")!!
        // A missing USER_ID opens the login screen instead, and no favorite request is sent.
        if (null == mmkv.decodeString("USER_ID")) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        // The server's boolean reply sets the animation state and is written to
        // wallpaperBean.isFavorite, so the stored item matches the latest result.
        ServerApi.favorite(wallpaperBean?.type, wallpaperBean?.id)
            .execute(object :
                EncryptCallback<BaseResponse<Boolean>>() {
                override fun onSuccess(response: Response<BaseResponse<Boolean>>?) {
                    LogUtils.e(response?.body()?.data)
                    animationView!!.visibility = View.VISIBLE
                    animationView!!.playAnimation()
                    if (response == null) {
                        return
                    }
                    val data = response.body()?.data
                    if (data!!) {
                        animationView!!.visibility = View.VISIBLE
                        animationView!!.playAnimation()
                    }else{
                        animationView!!.visibility = View.INVISIBLE
                    }
                    wallpaperBean!!.isFavorite = response.body()?.data!!
                }

                override fun onError(
                    response: Response<BaseResponse<Boolean>>?
                ) {
                    super.onError(response)
                    LogUtils.e(response?.message())
                }
            })
    }

    fun follow() {
        val mmkv = MMKV.mmkvWithID("USER_INFO")!!
        // Same gate as in favorite: without a USER_ID the login screen opens and no follow request
        // is sent.
        if (null == mmkv.decodeString("USER_ID")) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        // The reply's data is the new follow state: true sets the followed icon and the success
        // toast, and anything else, null included, sets the add icon and the unfollow toast.
        ServerApi.follow(wallpaperBean?.user?.id)
            .execute(object :
                EncryptCallback<BaseResponse<Boolean>>() {
                override fun onSuccess(response: Response<BaseResponse<Boolean>>?) {
                    LogUtils.e(response?.body()?.data)
                    val followed = response?.body()?.data
                    if (followed == true) {
                        ivFocus?.setImageResource(R.mipmap.ic_is_follow)
                        ToastUtil.showShort(context, "关注成功")
                    } else {
                        ivFocus?.setImageResource(R.mipmap.ic_add_focus)
                        ToastUtil.showShort(context, "取消关注成功")
                    }
                    // Posted after every successful reply, whichever way it went, so that
                    // subscribers can reload user info.
                    EventBus.getDefault().post(RefreshUserInfoEvent())
                }

                override fun onError(
                    response: Response<BaseResponse<Boolean>>?
                ) {
                    super.onError(response)
                    LogUtils.e(response?.message())
                }
            })
    }

}
