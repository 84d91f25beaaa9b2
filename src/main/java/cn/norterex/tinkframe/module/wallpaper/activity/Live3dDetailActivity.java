/*
 * Shows one 3D live wallpaper as a stack of full-screen image layers that shift against each other
 * as the device tilts, and lets the user save the layers and apply them as a wallpaper. onCreate
 * reads a list index from the Intent, looks up that item in the list the application holds,
 * fetches its detail, and initView builds one ImageView per comma-separated layer URL. While the
 * screen is resumed, the shared parallax helper feeds tilt deltas to onGyroScopeChange, which
 * moves every layer. Both the download and set-wallpaper taps send each layer through download and
 * downloadHandel, which wait until every slot in localPaths is filled before storing the joined
 * paths and starting the wallpaper.
 */
package cn.norterex.tinkframe.module.wallpaper.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.BitmapDialogCallback;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.utils.DisplayInfoUtils;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivityLive3dDetailBinding;
import cn.norterex.tinkframe.live3DWallpaper.viewHelper.IGyroEventListener;
import cn.norterex.tinkframe.live3DWallpaper.viewHelper.ParallaxEffectHelper;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dDetailBean;
import cn.norterex.tinkframe.module.wallpaper.viewModel.Live3dListViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ActionHandelUtils;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.utils.OnVideoControllerListener;
import cn.norterex.tinkframe.utils.PathUtil;
import cn.norterex.tinkframe.utils.SaveFileUtils;

import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Live3dDetailActivity extends BaseActivity implements IGyroEventListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code shared by the permission request and both permission callbacks, which ignore
     * any other code.
     */
    private static final int REQUEST_CODE=1;
    private static String POSITION = "POSITION";
    private static String ENABLE_LOAD_MORE = "ENABLE_LOAD_MORE";
    /**
     * 位移因子
     */
    public static final float TRANSFORM_FACTOR = 0.026f;
    /**
     * Scales each tilt delta before it is added to the offset; with a 60 px margin, a delta of 1
     * moves the offset by 60 * 1 * 0.026 = 1.56 px.
     */
    private float mTransformFactor = TRANSFORM_FACTOR;
    private ActivityLive3dDetailBinding mBinding;
    private Live3dListViewModel mViewModel;
    private int mPosition;
    /**
     * 当前偏移位置
     */
    private float mCurrentOffsetX;
    private float mCurrentOffsetY;
    /**
     * Margin in pixels (20dp converted) by which each layer overhangs every screen edge; it also
     * bounds both offsets to plus or minus this value.
     */
    private int mDefaultOffset;
    // 权限
    private static final String[] PERMS = {
            Manifest.permission.SET_WALLPAPER,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Layer URLs in server order; index i here matches index i in mViews and in localPaths.
     */
    private List<String> paths = new ArrayList<>();
    private List<ImageView> mViews = new ArrayList<>();
    private List<Live3dBean> live3ds = new ArrayList<>();
    private boolean mEnableLoadMore;

    /**
     * Toggles to 1 on the first completed wallpaper set, then alternates between 2 and 1.
     */
    private int oldPicture=0;
    private SharedPreferences.Editor editor;
    /**
     * One saved file path per layer; an empty entry marks a layer whose file is not ready yet,
     * which is how downloadHandel tells when all are done.
     */
    private List<String> localPaths=new ArrayList<>();

    public static void start(Context context, int position, boolean enableLoadMore) {
        Intent intent = new Intent(context, Live3dDetailActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(ENABLE_LOAD_MORE, enableLoadMore);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(Live3dListViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live3d_detail, 4, mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(false)
                .init();
        mBinding = (ActivityLive3dDetailBinding) getBinding();
        // Index into the application's live 3D list, defaulting to 0 when the extra is missing.
        mPosition=getIntent().getIntExtra(POSITION,0);
        mEnableLoadMore=getIntent().getBooleanExtra(ENABLE_LOAD_MORE,false);
        // The shared helper keeps the application, not this screen; onResume hands it this screen.
        ParallaxEffectHelper.getInstance().init(getApplicationContext());
        // getData fills live3ds, which addViewRecord then reads, so these two calls must stay in
        // this order.
        getData();
        addViewRecord();
        // Used by downloadHandel's delayed write, which can only run after the detail response and
        // a user tap.
        editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getData() {
        live3ds=BaseApplication.getApplication().getLive3dList();
        // mPosition must be a valid index into the list the list screen stored in the application
        // before starting this screen.
        Live3dBean live=live3ds.get(mPosition);
        ServerApi.live3dDetail(live.getId()).tag(mActivity).execute(new EncryptCallback<BaseResponse<Live3dDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Live3dDetailBean>> response) {
                // The detail carries all layer URLs in one comma-separated string; "a,b,c" gives
                // three layers, which initView builds in that order.
                String [] urls = response.body().data.getUrls().split(",");
                paths.addAll(Arrays.asList(urls));
                initView();
                // Tags the detail with the same type string used for the view record and the MMKV
                // key before the controller receives it.
                response.body().data.setType("LIVE_3D");
                mBinding.controller.setVideoData(response.body().data);
                mBinding.controller.setListener(new OnVideoControllerListener() {
                    @Override
                    public void onDownloadClick() {
                        // A fresh list on each tap, with one empty slot per layer, so a new round
                        // starts with nothing marked done; downloadHandel fills slot i when layer
                        // i is saved.
                        localPaths=new ArrayList<>();
                        for (int i=0;i<paths.size();i++){
                            localPaths.add("");
                            download(i,paths.get(i));
                        }
                    }

                    @Override
                    public void onSetWallpaper() {
                        // Same flow as the download tap: both end in downloadHandel storing the
                        // paths and applying the wallpaper once every layer is saved.
                        localPaths=new ArrayList<>();
                        for (int i=0;i<paths.size();i++){
                            localPaths.add("");
                            download(i,paths.get(i));
                        }
                    }

                    @Override
                    public void onCustomized() {

                    }

                    @Override
                    public void onLikeClick() {

                    }

                    @Override
                    public void onShareClick() {

                    }
                });
            }

            @Override
            public void onError(Response<BaseResponse<Live3dDetailBean>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached only while the screen is visible; onPause stops the helper and
        // then detaches it, so no tilt callbacks reach a paused screen.
        ParallaxEffectHelper.getInstance().setGyroEventListener(this);
        ParallaxEffectHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ParallaxEffectHelper.getInstance().onPause();
        ParallaxEffectHelper.getInstance().setGyroEventListener(null);
    }
    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }


    private void initView() {
        // 每张图四周放大 20dp，留出视差位移空间
        for (String path:paths
             ) {
            // Layers are added to frameLayout in URL order, so the first URL is drawn at the
            // bottom and later ones on top of it.
            ImageView layerView=new ImageView(mActivity);
            layerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The same value for every layer; at a density of 3, 20dp gives 60 px.
            mDefaultOffset = (int) DisplayInfoUtils.getInstance().dp2px(20);
            // Shifting left and up by the margin, together with the enlargement posted below,
            // centers the oversized layer so it overhangs every edge equally.
            layerView.setX(-mDefaultOffset);
            layerView.setY(-mDefaultOffset);
            // Each layer's own params, so each posted resize enlarges only its own view, once.
            ViewGroup.LayoutParams layoutParams = layerView.getLayoutParams();
            // Posted so that width and height are read after the view has been laid out; before
            // that, both read as zero.
            layerView.post(new Runnable() {
                @Override
                public void run() {
                    int height = layerView.getHeight();
                    int width = layerView.getWidth();
                    layoutParams.height = height + mDefaultOffset * 2;
                    layoutParams.width = width + mDefaultOffset * 2;
                    layerView.setLayoutParams(layoutParams);
                }
            });
            // The URL suffix asks the image server for a downscaled copy, 1024 px wide, instead of
            // the full file.
            ImageLoader.live(layerView, path+"?imageMogr2/thumbnail/1024x/interlace/0");
            mBinding.frameLayout.addView(layerView);
            mViews.add(layerView);
        }
    }

    @Override
    public void onGyroScopeChange(float x, float y) {
        // Accumulates tilt deltas rather than mapping absolute angles, so the picture stays where
        // it drifted until tilted back; with a margin of 60 and x = 0.5, 60 * 0.5 * 0.026 = 0.78
        // px is added.
        mCurrentOffsetX += mDefaultOffset * x * mTransformFactor;
        mCurrentOffsetY += mDefaultOffset * y * mTransformFactor;
        // The clamp keeps a layer from moving past its overhang and exposing the background: with
        // a margin of 60, an offset of 61.2 becomes 60.
        if (Math.abs(mCurrentOffsetX) > mDefaultOffset) {
            mCurrentOffsetX = mCurrentOffsetX < 0 ? -mDefaultOffset : mDefaultOffset;
        }
        if (Math.abs(mCurrentOffsetY) > mDefaultOffset) {
            mCurrentOffsetY = mCurrentOffsetY < 0 ? -mDefaultOffset : mDefaultOffset;
        }
        for (int i=0;i<mViews.size();i++){
            // Layer i moves by offset * (1 - 0.4 * i): layer 0 by the full offset, layer 1 by 0.6
            // of it, layer 2 by 0.2, and layer 3 by -0.2 (the opposite way). The offset is
            // truncated to int first, so with an offset of 30.9 and a margin of 60, layer 1 sits
            // at 30 * 0.6 - 60 = -42.
            mViews.get(i).setX((float) (((int) mCurrentOffsetX) * (1-i*0.4) - mDefaultOffset));
            mViews.get(i).setY((float) (((int) mCurrentOffsetY) * (1-i*0.4) - mDefaultOffset));
        }
    }
    private void download(int position,String url) {
        // Without all three permissions, this only asks and returns, leaving this layer's slot
        // empty, so no wallpaper is set in this round.
        if (!EasyPermissions.hasPermissions(this, PERMS)) {
            //没有权限
            //请求权限方法
            EasyPermissions.requestPermissions(this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
            return;
        }
        // An already stored copy is reused; otherwise the bitmap is fetched from the real URL and
        // saved, and its path is passed on. Both branches end in downloadHandel with the same
        // position.
        String path=SaveFileUtils.INSTANCE.fileStorePath(url);
        if (!path.equals("")){
            downloadHandel(position,path);
        }else{
            OkGo.<Bitmap>get(PathUtil.liveRealPath(url))
                    .execute(new BitmapDialogCallback(mActivity) {
                        @Override
                        public void onSuccess(Response<Bitmap> response) {
                            String downloadPath = SaveFileUtils.INSTANCE.saveImage(response.body(),mActivity,url);
                            LogUtils.e(downloadPath);
                            downloadHandel(position,downloadPath);
                        }

                        @Override
                        public void onError(Response<Bitmap> response) {
                            super.onError(response);
                        }
                    });
        }
    }
    private void addViewRecord() {
        ServerApi.addViewRecord(getSignedInUserId(), "LIVE_3D", live3ds.get(mPosition).getId()).tag(mActivity).execute(new EncryptCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {

            }
        });
    }
    /**
     * Records the path for one layer, then checks every slot; only the call that fills the last
     * empty slot stores the joined list and sets the wallpaper.
     */
    private void downloadHandel(int position,String path) {
        localPaths.set(position,path);
        boolean downFinished=true;
        for (String fileString:localPaths
             ) {
            if (fileString.equals("")){
                downFinished=false;
                break;
            }
        }
        if (downFinished){
            StringBuilder downLoadString= new StringBuilder();
            for (String eachPath:localPaths){
                if (downLoadString.length() > 0) {
                    downLoadString.append(",");
                }
                downLoadString.append(eachPath);
            }
            // Paths are joined in layer order, for example "p0,p1,p2", and stored under the
            // LIVE_3D key before setGlWallpaper is called.
            MMKV.defaultMMKV().encode("LIVE_3D", downLoadString.toString());
            ActionHandelUtils.setGlWallpaper(mActivity);
            Handler handler = new Handler();
            // One second later, default_picture is written with the toggled value: 0 becomes 1, 1
            // becomes 2, and 2 becomes 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    oldPicture = (oldPicture % 2) + 1;
                    editor.putInt("default_picture", oldPicture);
                    //提交当前数据
                    editor.apply();
                }
            }, 1000);
        }
    }

    /**
     * Returns null for a null uri or when the resolver fails to open it; otherwise the caller gets
     * an open stream and must close it.
     */
    public InputStream openUri(Uri uri) {
        if (uri == null) {
            return null;
        }

        try {
            return getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this screen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 同意授权
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // This callback can fire when only some of the requested permissions were granted; if any
        // of the three is still missing, it asks again. It does not restart the downloads.
        if (requestCode==REQUEST_CODE){
            if(!EasyPermissions.hasPermissions(this, PERMS)){
                //没有权限
                //请求权限方法
                EasyPermissions.requestPermissions(this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
            }
        }
    }

    /**
     * 拒绝授权
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode==REQUEST_CODE){
            //拒绝授权回调
            // A permanent denial can only be undone in the app's settings, which this dialog opens.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setRationale("为了可以正常保存图片，请允许相关权限").build().show();
            }
        }
    }
}
