/*
 * Shows one avatar in a horizontal pager with its album title, uploader and tag chips, plus a grid
 * of random avatars, and offers save, favorite and share actions. onCreate seeds imageList from
 * the application's avatar list and mPosition from the intent. It then loads the detail for
 * mImageId, builds the pager, and requests twelve random avatars for the grid. imageList and
 * mPosition are shared state: the pager, getFavorite, initShare and every ClickProxy action read
 * imageList.get(mPosition), so mPosition has to stay a valid index. Tapping a grid item narrows
 * imageList to that single avatar and resets mPosition to 0 before reloading the detail and the
 * favorite state.
 */
package cn.norterex.tinkframe.module.avatar.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.BitmapDialogCallback;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivityAvatarDetailBinding;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarImageDetailBean;
import cn.norterex.tinkframe.module.avatar.viewModel.AvatarDetailViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.utils.PathUtil;
import cn.norterex.tinkframe.utils.SaveFileUtils;
import cn.norterex.tinkframe.utils.ShareUtils;
import cn.norterex.tinkframe.widget.RoundTextView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe: 头像详情
 */
public class AvatarDetailActivity extends BaseActivity {
    /**
     * Intent extra keys: start writes them and onCreate reads them back.
     */
    private static final String POSITION = "POSITION";
    private static final String IMAGE_ID = "IMAGE_ID";

    private ActivityAvatarDetailBinding mBinding;

    private AvatarDetailViewModel mViewModel;

    private int mPosition;
    private String mImageId;
    /**
     * Avatars shown in the pager, indexed by mPosition. It starts as a copy of the application's
     * avatar list and shrinks to one entry when a grid item is tapped.
     */
    private List<AvatarBean> imageList = new ArrayList<>();
    /**
     * Holds the latest response from getDetail and is null until the first one arrives.
     */
    private AvatarImageDetailBean avatarImageDetail;

    /**
     * imageListAdapter feeds the grid of random avatars, and detailAdapter feeds the pager from
     * imageList.
     */
    private BaseQuickAdapter<AvatarBean, BaseViewHolder> imageListAdapter;
    private BaseQuickAdapter<AvatarBean, BaseViewHolder> detailAdapter;
    private BaseBottomDialog mShareDialog;

    /**
     * Share parameters that initShare rebuilds each time the share dialog opens, so they follow
     * the current page.
     */
    private Platform.ShareParams sp;

    private static final int REQUEST_CODE = 1;
    /**
     * downloadImage checks for all of these through EasyPermissions before saving, and
     * REQUEST_CODE tags the resulting permission request.
     */
    private static final String[] PERMS = new String[]{Manifest.permission.SET_WALLPAPER, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * position should index the application's avatar list that onCreate copies, because the pager
     * opens on it and getFavorite reads imageList at that index. imageId chooses whose detail is
     * loaded.
     */
    public static void start(Context context, int position, String imageId) {
        Intent intent = new Intent(context, AvatarDetailActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(IMAGE_ID, imageId);
        context.startActivity(intent);
    }
    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(AvatarDetailViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Besides mViewModel, passes a ClickProxy as a second binding parameter; its methods are
        // the download, favorite and share actions.
        return new DataBindingConfig(R.layout.activity_avatar_detail, 4, mViewModel).addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityAvatarDetailBinding) getBinding();
        // mPosition falls back to 0 without the extra, and mImageId is null if its extra is
        // missing.
        mPosition = getIntent().getIntExtra(POSITION, 0);
        mImageId = getIntent().getStringExtra(IMAGE_ID);
        mBinding.titleBar.setBackFinish(mActivity);
        // Copies the elements into this activity's own list, so the clear() in the grid click
        // empties only this list and not the application's.
        imageList.addAll(BaseApplication.getApplication().getAvatarList());
        imageListAdapter = new BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_avatar) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AvatarBean imageBean) {
                ImageLoader.avatar(baseViewHolder.getView(R.id.riv_image), imageBean.getUrl());
            }
        };
        // A three-column grid that reports it cannot scroll vertically, so it does not scroll by
        // itself.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.recyclerView.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The pager list becomes just the tapped avatar. Clear and then add leave one
                // item, so mPosition must be reset to 0 to stay a valid index.
                imageList.clear();
                imageList.add(imageListAdapter.getItem(position));
                detailAdapter.setList(imageList);
                mPosition = 0;
                // Returns the page to its top.
                mBinding.nestedScrollView.scrollTo(0, 0);
                // mImageId is updated before getDetail() so the title, author and tags follow the
                // tapped image. The pager stays on page 0, so the heart is asked here.
                mImageId = imageListAdapter.getItem(position).getId();
                getDetail();
                getFavorite();
            }
        });

        getDetail();
        initData();
        // Fills the grid asynchronously, and the grid stays empty until the server answers.
        getRand();
        // The favorite state is fetched only when getSignedInUserId() is non-empty.
        if (!getSignedInUserId().equals("")) {
            getFavorite();
        }
    }

    /**
     * Fetches the detail for mImageId and fills in the title with the album name, the uploader's
     * name and icon, and the album's tag chips. The response must carry both album and user,
     * because both are dereferenced directly.
     */
    private void getDetail() {
        ServerApi.avatarDetail(mImageId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<AvatarImageDetailBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<AvatarImageDetailBean>> response) {
                        LogUtils.e(response.body().data);
                        avatarImageDetail = response.body().data;
                        mBinding.titleBar.setTitle(avatarImageDetail.getAlbum().getName());
                        mBinding.tvNickname.setText(avatarImageDetail.getUser().getName());
                        ImageLoader.avatar(mBinding.civUserIcon, avatarImageDetail.getUser().getAvatar());
                        // Old chips are cleared first so tags don't pile up when another image is
                        // opened, and an album without tags shows none.
                        mBinding.tlItems.clearViews();
                        if (avatarImageDetail.getAlbum().getTags() != null && !avatarImageDetail.getAlbum().getTags().equals("")) {
                            // Tags arrive as one comma-separated string; for example, "a,b"
                            // becomes two chips, a and b.
                            String[] tags = avatarImageDetail.getAlbum().getTags().split(",");
                            mBinding.tlItems.setHorizontalSpace(20);
                            mBinding.tlItems.setVerticalSpace(10);
                            List<String> list = BaseApplication.getApplication().getTagColors();
                            // Shuffles the color list in place, so the chip colors change on each
                            // load.
                            Collections.shuffle(list);
                            mBinding.tlItems.setAdapter(new FlowAdapter(tags) {
                                @Override
                                public View getView(int position) {
                                    View view = LayoutInflater.from(BaseApplication.getApplication()).inflate(R.layout.item_avatar_tag, null);
                                    RoundTextView tv_name = view.findViewById(R.id.tv_name);
                                    // fall back to the first color when there are more tags than colors
                                    int index = position > list.size() - 1 ? 0 : position;
                                    // Each color string must be six hex digits. "#33" plus the
                                    // color forms an ARGB value with alpha 0x33 for a pale fill,
                                    // while "#" plus the color gives the opaque text color; e.g.
                                    // ff0000 gives the fill #33ff0000 and the text #ff0000. Other
                                    // lengths make Color.parseColor throw.
                                    tv_name.setBackgroungColor(Color.parseColor("#33" + list.get(index)));
                                    tv_name.setTextColor(Color.parseColor("#" + list.get(index)));
                                    tv_name.setText(tags[position]);
                                    return view;
                                }
                            });
                            mBinding.tlItems.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, View view) {

                                }
                            });
                        }

                    }
                });

    }

    private void initData() {
        // Each pager page loads its avatar through Glide, using the query suffix below appended by
        // PathUtil.avatarRealPath, with a placeholder and an error image.
        detailAdapter = new BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_avatar_detail) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AvatarBean avatarBean) {

                Glide.with(mActivity).load(PathUtil.avatarRealPath(avatarBean.getUrl(), "?imageView2/1/w/500/h/500/q/500")).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable set below,
                        // and the loading layout stays visible on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LinearLayout llLoading = baseViewHolder.getView(R.id.llLoading);
                        // Hides the page's loading layout once the image is ready. Returning false
                        // still lets Glide set the image into riv_image.
                        llLoading.removeAllViews();
                        llLoading.setVisibility(View.GONE);
                        return false;
                    }
                }).apply(new RequestOptions().placeholder(ImageLoader.placeImage()).error(R.mipmap.img_error))
                        .into((ImageView) baseViewHolder.getView(R.id.riv_image));
            }
        };
        detailAdapter.setList(imageList);
        mBinding.viewPager.setAdapter(detailAdapter);
        mBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Passing false jumps straight to the starting page without a scroll animation.
        mBinding.viewPager.setCurrentItem(mPosition, false);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps mPosition on the visible page so that favorite, download and share act on
                // it, then refreshes the heart for that avatar.
                mPosition = position;
                getFavorite();
            }
        });
    }

    private void getRand() {
        // Asks for 12 random avatars and replaces the grid's contents with them.
        ServerApi.avatarRand(12)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<List<AvatarBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<AvatarBean>>> response) {
                        imageListAdapter.setList(response.body().data);
                    }
                });
    }

    /**
     * Saves the image at img. Without all PERMS, it requests them and returns without saving. If
     * SaveFileUtils already reports a stored path for img, it only shows the success toast;
     * otherwise it downloads the bitmap and saves it.
     */
    private void downloadImage(String img) {
        if (!EasyPermissions.hasPermissions(this, PERMS)) {
            EasyPermissions.requestPermissions(this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
            return;
        }
        if (!SaveFileUtils.INSTANCE.fileStorePath(img).equals("")) {
            showShortToast("头像保存成功~");
            return;
        }
        // Downloads the bitmap through OkGo with a BitmapDialogCallback, then hands it and img to
        // saveImage.
        OkGo.<Bitmap>get(PathUtil.realPath(img))
                .execute(new BitmapDialogCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        SaveFileUtils.INSTANCE.saveImage(response.body(), mActivity, img);
                        showShortToast("头像保存成功~");
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        // Errors are left to BitmapDialogCallback, and no toast is shown here.
                        super.onError(response);
                    }
                });
    }


    /**
     * Asks whether the avatar at mPosition is a favorite and sets the heart to filled or hollow.
     * mPosition must index imageList, or get() throws.
     */
    private void getFavorite() {
        ServerApi.checkFavorite("AVATAR", imageList.get(mPosition).getId())
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Boolean>> response) {
                        if (response.body().data) {
                            mBinding.ivLove.setImageResource(R.mipmap.ic_like);
                        } else {
                            mBinding.ivLove.setImageResource(R.mipmap.ic_love_hollow);
                        }

                    }
                });
    }

    private void initShare() {
        // Rebuilt on each call so that the shared image is the current page's avatar at its full
        // URL.
        sp = new Platform.ShareParams();
        sp.setShareType(2);
        sp.setImageUrl(PathUtil.avatarRealPath(imageList.get(mPosition).getUrl()));
    }

    private void shareHandle() {
        initShare();
        // Bottom sheet from dialog_share: each platform row shares sp through ShareUtils and then
        // dismisses, and cancel only dismisses. A tap outside also closes it, and the backdrop
        // dims only slightly.
        mShareDialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(sp, Wechat.NAME, null);
                        mShareDialog.dismiss();
                    }
                });
                v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(sp, WechatMoments.NAME, null);
                        mShareDialog.dismiss();
                    }
                });
                v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(sp, QQ.NAME, null);
                        mShareDialog.dismiss();
                    }
                });
                v.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(sp, QZone.NAME, null);
                        mShareDialog.dismiss();
                    }
                });
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShareDialog.dismiss();
                    }
                });
            }
        }).setLayoutRes(R.layout.dialog_share)
                .setDimAmount(0.1f)
                .setCancelOutside(true)
                .setTag("BottomDialog")
                .show();
    }

    // proxy click
    public class ClickProxy {
        /**
         * Saves the current page's avatar using its URL with an empty suffix rather than the
         * pager's suffix.
         */
        public void download() {
            downloadImage(PathUtil.avatarRealPath(imageList.get(mPosition).getUrl(), ""));
        }

        /**
         * Sends a favorite request for the current avatar and sets the heart from the boolean the
         * server returns, not from a local toggle, so the icon matches the server's state.
         */
        public void favorite() {
            ServerApi.favorite("AVATAR", imageList.get(mPosition).getId())
                    .tag(mActivity)
                    .execute(new EncryptCallback<BaseResponse<Boolean>>() {
                        @Override
                        public void onSuccess(Response<BaseResponse<Boolean>> response) {
                            if (response.body().data) {
                                mBinding.ivLove.setImageResource(R.mipmap.ic_like);
                            } else {
                                mBinding.ivLove.setImageResource(R.mipmap.ic_love_hollow);
                            }

                        }
                    });
        }

        /**
         * Opens the share dialog for the current page.
         */
        public void share() {
            shareHandle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadBannerAd() {

    }

}
