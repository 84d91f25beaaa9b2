/*
 * Shows a set of wallpapers as swipeable pages, starting at the position passed to start(), and
 * lets the user set, edit, save or share the one shown. The pages come from the list held in
 * BaseApplication, which the caller must fill before opening this screen. Each bound page loads a
 * thumbnail, asks the server for the wallpaper's detail for its ControllerView, and records a
 * view. A controller action writes type and url, then calls locationStoreTask. That method checks
 * permissions, finds a stored copy or downloads and saves the image, and passes the local path to
 * downloadHandel. Sharing builds its parameters from the page currently shown and offers them in a
 * bottom dialog.
 */
package cn.norterex.tinkframe.module.wallpaper.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.BitmapDialogCallback;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivityWallpaperDetailBinding;
import cn.norterex.tinkframe.live3DWallpaper.LiveWallpaperService;
import cn.norterex.tinkframe.module.editor.activity.ImageEditorActivity;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperDetailBean;
import cn.norterex.tinkframe.module.wallpaper.viewModel.WallpaperDetailViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.utils.OnVideoControllerListener;
import cn.norterex.tinkframe.utils.PathUtil;
import cn.norterex.tinkframe.utils.SaveFileUtils;
import cn.norterex.tinkframe.utils.ShareUtils;
import cn.norterex.tinkframe.utils.wallpaperlib.SetWallpaper;
import cn.norterex.tinkframe.widget.ControllerView;
import cn.norterex.tinkframe.widget.LikeView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述: 壁纸详情
 */
public class WallpaperDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The pages the pager shows. onCreate replaces this with the application-wide list, so the
     * position passed to start() indexes into that same list.
     */
    private List<WallpaperBean> list = new ArrayList<>();

    /**
     * Passed to SetWallpaper with the local file path when the pending action is SET_WALLPAPER.
     */
    private final String APP_AUTHORITY = "cn.norterex.wallpaper.fileProvider";
    private static final int REQUEST_CODE = 10009;
    /**
     * Intent extra keys read back in onCreate. A missing position becomes 0 and a missing
     * load-more flag becomes false.
     */
    private static String POSITION = "POSITION";
    private static String ENABLE_LOAD_MORE = "ENABLE_LOAD_MORE";
    private ActivityWallpaperDetailBinding wallpaperBinding;
    /**
     * Rebuilt by initShare on every share() call, so it always refers to the page shown when the
     * dialog opened.
     */
    private Platform.ShareParams sp;
    /**
     * Kept in a field so each button in the dialog can dismiss the dialog it belongs to.
     */
    private BaseBottomDialog mShareDialog;
    private WallpaperDetailViewModel mState;
    private boolean mEnableLoadMore;
    private int mPosition;
    /**
     * These hold the pending action and the image URL. A page's controller listener writes them
     * just before calling locationStoreTask. They must stay in fields because, after a permission
     * grant, EasyPermissions calls locationStoreTask again with no arguments, and it reads them
     * from here. A later tap on another page overwrites both.
     */
    private String type, url;
    /**
     * All three must be held before any file is looked up or saved. A partial grant counts as not
     * held.
     */
    private static final String[] PERMS =
            new String[]{
                    Manifest.permission.SET_WALLPAPER, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Opens the detail screen at the given index. The caller must first put the list into
     * BaseApplication, because onCreate reads the pages from there and not from the intent.
     */
    public static void start(Context context, int position, boolean enableLoadMore) {
        Intent intent = new Intent(context, WallpaperDetailActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(ENABLE_LOAD_MORE, enableLoadMore);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(WallpaperDetailViewModel.class);
    }

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_wallpaper_detail, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with light status bar icons. isSetImmersionBar returns false, so the bar is
        // set up here instead.
        ImmersionBar.with(this).fullScreen(true)
                .statusBarDarkFont(false).init();
        mPosition = getIntent().getIntExtra(POSITION, 0);
        mEnableLoadMore = getIntent().getBooleanExtra(ENABLE_LOAD_MORE, false);
        // Must be read before initData, which gives this list to the adapter and moves the pager
        // to mPosition.
        list = BaseApplication.getApplication().getWallpaperList();
        wallpaperBinding = ((ActivityWallpaperDetailBinding) getBinding());
        wallpaperBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wallpaperBinding.ivTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        initData();
    }


    private void initData() {
        // convert runs each time a page is bound. The image load, the detail request, the view
        // record and all listeners below are therefore redone on every bind.
        BaseQuickAdapter<WallpaperBean, BaseViewHolder> adapter = new BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper_detail) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WallpaperBean wallpaperBean) {
                // A 300 ms cross-fade from the placeholder to the loaded image.
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                        .setCrossFadeEnabled(true).build();
                //加载大图
                Glide.with(mActivity).load(PathUtil.realPath(wallpaperBean.getUrl(), "?imageMogr2/thumbnail/750x/interlace/0"))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on and show the error image. The
                                // loading overlay is not hidden in this case.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Removes and hides this page's loading overlay once the drawable
                                // is ready. Returning false still lets Glide put the drawable into
                                // ivImage.
                                LinearLayout llLoading = baseViewHolder.getView(R.id.llLoading);
                                llLoading.removeAllViews();
                                llLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .apply(new RequestOptions().placeholder(ImageLoader.placeImage())
                                .error(R.mipmap.img_error))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into((ImageView) baseViewHolder.getView(R.id.ivImage));

                ControllerView view = baseViewHolder.getView(R.id.controller);
                LikeView likeView = baseViewHolder.getView(R.id.likeview);

                // Fills this page's controller once the server answers, and also records a view
                // for this id.
                getWallpaperDetail(wallpaperBean.getId(), view);

                // Only adds a favorite. A like does nothing while the controller's detail record,
                // which its favorite() keeps up to date, is marked favorite, so this never removes
                // one.
                likeView.setOnLikeListener(() -> {
                    if (view.getWallpaperBean() != null && !view.getWallpaperBean().isFavorite()) {
                        view.favorite();
                    }
                });

                view.setListener(new OnVideoControllerListener() {

                    @Override
                    public void onLikeClick() {
                    }
                    @Override
                    public void onCustomized() {
                        // Each of the three actions stores its tag and this page's URL, without
                        // the thumbnail suffix, and then runs the shared permission-and-storage
                        // path.
                        type = "CUSTOMIZED";
                        url = wallpaperBean.getUrl();
                        locationStoreTask();
                    }

                    @Override
                    public void onSetWallpaper() {
                        type = "SET_WALLPAPER";
                        url = wallpaperBean.getUrl();
                        locationStoreTask();
                    }

                    @Override
                    public void onDownloadClick() {
                        type = "DOWNLOAD";
                        url = wallpaperBean.getUrl();
                        locationStoreTask();
                    }

                    @Override
                    public void onShareClick() {
                        share();
                    }
                });
            }
        };
        // The pager indexes this same list, so mPosition must fall inside it.
        adapter.setList(list);

        wallpaperBinding.viewPager.setAdapter(adapter);
        // false jumps straight to the chosen wallpaper without a scroll animation.
        wallpaperBinding.viewPager.setCurrentItem(mPosition, false);
        // The list screen passes false here, so no load-more is offered on this screen when opened
        // from there.
        wallpaperBinding.refreshLayout.setEnableLoadMore(mEnableLoadMore);
    }


    /**
     * 获取壁纸详情
     */
    private void getWallpaperDetail(String wallpaperId, ControllerView controllerView) {
        ServerApi.wallpaperDetail(wallpaperId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<WallpaperDetailBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<WallpaperDetailBean>> response) {
                        // Marks the detail as a wallpaper before the controller receives it.
                        WallpaperDetailBean bean = response.body().data;
                        bean.setType("WALLPAPER");
                        controllerView.setVideoData(bean);
                    }

                    @Override
                    public void onError(Response<BaseResponse<WallpaperDetailBean>> response) {
                        super.onError(response);
                        // On failure the controller is left as it was, and only the exception
                        // message is logged.
                        LogUtils.e(response.getException().getMessage());
                    }
                });
        // Sent as soon as the detail request is queued, not after it returns, so a view is
        // recorded even when the detail request fails.
        addViewRecord(wallpaperId);
    }

    /**
     * 新增浏览记录
     */
    private void addViewRecord(String id) {
        // Records the view against the signed-in user. The response body is ignored.
        ServerApi.addViewRecord(getSignedInUserId(), "WALLPAPER", id)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                    }
                });
    }


    private void initShare() {
        sp = new Platform.ShareParams();
        sp.setShareType(2);
        // Shares the item on the page shown, with the same thumbnail suffix the pages load.
        sp.setImageUrl(PathUtil.realPath(list.get(wallpaperBinding.viewPager.getCurrentItem()).getUrl(), "?imageMogr2/thumbnail/750x/interlace/0"));
    }

    private void share() {
        initShare();
        // A new dialog is built on each call, and mShareDialog points at the newest one.
        mShareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every share target sends the same sp and then closes the dialog.
                                // Cancel only closes it.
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
                })
                .setLayoutRes(R.layout.dialog_share)
                .setDimAmount(0.1f)
                .setCancelOutside(true)
                .setTag("BottomDialog")
                .show();
    }


    private void downloadHandel(String downType, String localPath) {
        // DOWNLOAD, and any other value, falls through to the toast, because the image is already
        // stored when this runs.
        if (downType.equals("SET_WALLPAPER")){
            SetWallpaper.setWallpaper(mActivity, localPath, APP_AUTHORITY);
        }else if (downType.equals("CUSTOMIZED")){
            ImageEditorActivity.start(mActivity, localPath);
        }else {
            showShortToast("壁纸保存成功~");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions. It calls onPermissionsGranted or
        // onPermissionsDenied and, once all of PERMS are held, runs the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called when some permissions were granted. If any of PERMS is still missing, the user is
        // asked again with the rationale text.
        if (requestCode == REQUEST_CODE) {
            if (!EasyPermissions.hasPermissions(this, PERMS)) {
                EasyPermissions.requestPermissions(
                        this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE) {
            // A permanent denial can only be undone in the app's settings, which this dialog opens.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setRationale("为了可以正常保存图片，请允许相关权限").build().show();
            }
        }
    }

    /**
     * EasyPermissions runs this again once REQUEST_CODE's permissions are all granted. It then
     * works from the type and url fields set before the first attempt.
     */
    @AfterPermissionGranted(REQUEST_CODE)
    public void locationStoreTask() {
        // The first request shows the rationale from the string resource.
        if (!EasyPermissions.hasPermissions(mActivity, PERMS)) {
            EasyPermissions.requestPermissions(mActivity, getString(R.string.reuqest_permission), REQUEST_CODE, PERMS);
        } else {
            if (!EasyPermissions.hasPermissions(this, PERMS)) {
                EasyPermissions.requestPermissions(
                        this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
                return;
            }
            // A non-empty result is an already stored copy, which is used directly with no
            // download.
            String localPath = SaveFileUtils.INSTANCE.fileStorePath(url);
            LogUtils.e(localPath);
            if (!localPath.equals("")) {
                downloadHandel(type, localPath);
            } else {
                // Downloads from the URL without the thumbnail suffix, through a callback that
                // shows a dialog. It saves the bitmap with saveImage for the same url, then runs
                // the pending action on the saved path.
                OkGo.<Bitmap>get(PathUtil.realPath(url))
                        .execute(new BitmapDialogCallback(mActivity) {
                            @Override
                            public void onSuccess(Response<Bitmap> response) {
                                String savedPath = SaveFileUtils.INSTANCE.saveImage(response.body(), mActivity, url);
                                LogUtils.e(savedPath);
                                downloadHandel(type, savedPath);
                            }

                            @Override
                            public void onError(Response<Bitmap> response) {
                                // The base callback handles the failure, and downloadHandel is not
                                // run.
                                super.onError(response);
                            }
                        });
            }
        }
    }

    private InputStream openUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            return getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setGlWallpaper() {
        try {
            startActivity(
                    new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            .putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(mActivity, LiveWallpaperService.class))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(
                        new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mActivity, "设置壁纸失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
