/*
 * Pages through live wallpaper videos from the application-wide list, with one shared player that
 * only the current page holds. onCreate reads the start index and load-more flag from the intent,
 * builds the player and adapter, and copies the shared list into list and multiples. After layout
 * it calls startPlay, which moves the player into the matching ViewHolder, sets its URL, asks for
 * the item's details and records a view. The page-change callback calls startPlay for each newly
 * selected page and pauses or resumes PreloadManager with the scroll state. Download and
 * set-wallpaper requests first check permissions, then fetch the file with OkGo and hand its local
 * path to downloadHandel.
 */
package cn.norterex.tinkframe.module.wallpaper.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivityLiveDetailBinding;
import cn.norterex.tinkframe.module.editor.activity.ImageEditorActivity;
import cn.norterex.tinkframe.module.wallpaper.adapter.LiveDetailAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveDetailBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveMultipleBean;
import cn.norterex.tinkframe.module.wallpaper.viewModel.LiveDetailViewModel;
import cn.norterex.tinkframe.player.util.Utils;
import cn.norterex.tinkframe.player.util.cache.PreloadManager;
import cn.norterex.tinkframe.player.widget.controller.TikTokController;
import cn.norterex.tinkframe.player.widget.videoview.ExoVideoView;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.service.VideoWallpaper;
import cn.norterex.tinkframe.utils.OnVideoControllerListener;
import cn.norterex.tinkframe.utils.PathUtil;
import cn.norterex.tinkframe.widget.ControllerView;
import cn.norterex.tinkframe.widget.LikeView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LiveDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE = 1;
    /**
     * The same permission set is checked before every download, and REQUEST_CODE lets the
     * EasyPermissions callbacks tell these requests apart.
     */
    private static final String[] PERMS = new String[]{
            Manifest.permission.SET_WALLPAPER,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private LiveDetailViewModel mViewModel;
    /**
     * Intent extra keys, written by start and read back in onCreate.
     */
    private static String POSITION = "POSITION";
    private static String ENABLE_LOAD_MORE = "ENABLE_LOAD_MORE";
    private ActivityLiveDetailBinding mBinding;
    private BaseBottomDialog mShareDialog;
    private TikTokController mController;
    private LiveDetailAdapter adapter;
    private RecyclerView mViewPagerImpl;
    private ExoVideoView mVideoView;
    /**
     * The page whose container currently holds mVideoView, set each time startPlay finds a match.
     */
    private LiveDetailAdapter.ViewHolder mViewHolder;
    /**
     * list holds the raw beans and multiples holds the same items wrapped in the same order, so an
     * index into one names the same item in the other; multiples is the list handed to the
     * adapter.
     */
    private List<LiveBean> list = new ArrayList<>();
    private List<LiveMultipleBean> multiples = new ArrayList<>();
    private PreloadManager mPreloadManager;
    /**
     * Index of the page that is playing. startPlay updates it, and onPageSelected ignores a
     * selection equal to it.
     */
    private int mPosition;
    private boolean mEnableLoadMore;
    private VideoWallpaper mVideoWallpaper;
    private final String APP_AUTHORITY = "cn.norterex.wallpaper.fileProvider";
    /**
     * Set when onPageSelected has to refresh the adapter, so that the next startPlay waits 500 ms
     * for rebuilt views; it is cleared before that wait starts.
     */
    boolean change = false;

    /**
     * position indexes the list held by the application, so the caller must store that list first,
     * as LiveListActivity does with setLiveList just before calling this.
     */
    public static void start(Context context, int position, boolean enableLoadMore) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(ENABLE_LOAD_MORE, enableLoadMore);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(LiveDetailViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live_detail, 4, mViewModel);
    }

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(false)
                .init();

        mVideoWallpaper = new VideoWallpaper();

        // Both extras fall back to defaults, so a bare intent opens at page 0 with load more off.
        mPosition = getIntent().getIntExtra(POSITION, 0);
        mEnableLoadMore = getIntent().getBooleanExtra(ENABLE_LOAD_MORE, false);
        List<LiveBean> source = BaseApplication.getApplication().getLiveList();

        mBinding = (ActivityLiveDetailBinding) getBinding();

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // Order matters here: initData creates the adapter that mergeData notifies, and
        // setCurrentItem runs only after the items exist, without a smooth scroll.
        mPreloadManager = PreloadManager.getInstance(mActivity);
        initVideoView();
        initData();
        mergeData(source);
        mBinding.viewPager.setCurrentItem(mPosition, false);

        //延迟执行播放操作，等待列表布局完成
        mBinding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(mPosition);
            }
        });
    }

    private boolean loaded = false;

    /**
     * Positions the pager and plays after layout, unless the item at mPosition is an ad. loaded
     * is set even on that early return.
     */
    private void firstLoad() {
        loaded = true;
        if (multiples.get(mPosition).getItemType() == LiveMultipleBean.AD) {
            return;
        }
        mBinding.viewPager.setCurrentItem(mPosition, false);
        //延迟执行播放操作，等待列表布局完成
        mBinding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(mPosition);
            }
        });
    }

    /**
     * One player is reused for every page: cached, looping, centre-cropped. The controller is
     * attached once, and startPlay only swaps its TikTokView component.
     */
    private void initVideoView() {
        mVideoView = new ExoVideoView(mActivity);
        mVideoView.setCacheEnabled(true);
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(ExoVideoView.SCREEN_SCALE_CENTER_CROP);

        mController = new TikTokController(mActivity);
        mVideoView.setVideoController(mController);
    }

    /**
     * Builds the adapter over multiples, connects the tap-to-pause toggle to the shared player and
     * registers the page callback that drives playback and preloading.
     */
    private void initData() {
        adapter = new LiveDetailAdapter(mActivity, multiples);

        adapter.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayOrPause() {
                // A tap toggles the one shared player, whichever page the tap came from.
                if (mVideoView == null) return;
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.resume();
                }
            }
        });
        mBinding.viewPager.setAdapter(adapter);

        mBinding.refreshLayout.setEnableLoadMore(mEnableLoadMore);

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurItem is the page recorded when a drag starts. mIsReverseScroll records whether
            // the pager has since reported a lower page: dragging back from page 5 reports 4, and
            // 4 < 5 makes it true.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // A forward drag from page 5 keeps reporting 5 until it settles, so this returns
                // early and leaves the flag as it was.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // onCreate's setCurrentItem(mPosition) also fires this for the starting page,
                // which onCreate already plays through its own post.
                if (position == mPosition) {
                    return;
                }

                // If list holds more items than the adapter reports, the adapter is refreshed, and
                // play is delayed 500 ms so the new page's ViewHolder is attached before startPlay
                // searches for it.
                if (list.size() > adapter.getItemCount()) {
                    adapter.notifyDataSetChanged();
                    change = true;
                }

                // Posting lets the pager finish laying out the new page, because startPlay only
                // finds ViewHolders that are attached.
                mBinding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (change) {
                            change = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startPlay(position);
                                }
                            }, 500);

                        } else {
                            startPlay(position);
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = mBinding.viewPager.getCurrentItem();
                }
                // Preloading runs only while the pager is idle and pauses during a drag
                // or settle. It uses mPosition, which still names the old page until startPlay
                // runs.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mPosition, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mPosition, mIsReverseScroll);
                }
            }
        });
        //ViewPager2的第一个子View即内部的RecyclerView，用来查找当前页的ViewHolder
        mViewPagerImpl = ((RecyclerView) mBinding.viewPager.getChildAt(0));
    }

    /**
     * Appends the beans to list and their wrappers to multiples in the same order, then refreshes
     * the whole adapter.
     */
    private void mergeData(List<LiveBean> data) {
        list.addAll(data);
        List<LiveMultipleBean> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            temp.add(new LiveMultipleBean(data.get(i)));
        }
        multiples.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    /**
     * 分享
     */
    private void share() {
        // Each call builds and shows a new bottom dialog. The click handlers reach it through
        // mShareDialog in order to dismiss it.
        mShareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        // Each of the four share entries only shows a short toast and closes the
                        // dialog; cancel just closes it.
                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShortToast("暂未开放");
                                mShareDialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShortToast("暂未开放");
                                mShareDialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShortToast("暂未开放");
                                mShareDialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShortToast("暂未开放");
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

    /**
     * 下载
     */
    private void download(String type, String videoUrl) {
        // Without every permission in PERMS, this only asks for them and returns, so the download
        // starts on a later tap once they are granted.
        if (!EasyPermissions.hasPermissions(LiveDetailActivity.this, PERMS)) {
            EasyPermissions.requestPermissions(LiveDetailActivity.this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
        } else {
            showLoading("下载中...");
            // The file is fetched from the same transformed path that startPlay plays from.
            OkGo.<File>get(PathUtil.liveRealPath(videoUrl))
                    .execute(new FileCallback() {
                        @Override
                        public void onSuccess(Response<File> response) {
                            // downloadHandel runs with the saved file's local path before the
                            // loading view is dismissed.
                            downloadHandel(type, response.body().getPath());
                            dismissLoading();
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // A failed download only hides the loading view; nothing is reported
                            // to the user.
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * 添加浏览记录
     */
    private void addViewRecord(String liveId) {
        // Records the view and ignores the reply. The activity tag groups this request with the
        // other requests this screen makes.
        ServerApi.addViewRecord(getSignedInUserId(), "LIVE", liveId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }
                });
    }

    /**
     * 跟踪下载对应操作
     */
    private void downloadHandel(String type, String path) {
        // type selects the action: "SET_WALLPAPER" sets the file as wallpaper, "CUSTOMIZED" opens
        // the editor, and any other value, such as "DOWNLOAD", only confirms the save.
        if (type.equals("SET_WALLPAPER")) {
            mVideoWallpaper.setToWallPaper(mActivity ,path);
        } else if (type.equals("CUSTOMIZED")) {
            ImageEditorActivity.start(mActivity, path);
        } else {
            showShortToast("壁纸保存成功~");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LiveDetailActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After a partial grant, the remaining permissions are requested again with the same
        // rationale.
        if (requestCode == REQUEST_CODE) {
            if (!EasyPermissions.hasPermissions(LiveDetailActivity.this, PERMS)) {
                EasyPermissions.requestPermissions(LiveDetailActivity.this, "为了可以正常保存图片，请允许相关权限", REQUEST_CODE, PERMS);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE) {
            // A permanent denial can only be undone in the app's settings, which this dialog opens.
            if (EasyPermissions.somePermissionPermanentlyDenied(LiveDetailActivity.this, perms)) {
                new AppSettingsDialog.Builder(LiveDetailActivity.this).setRationale("为了可以正常保存图片，请允许相关权限").build().show();
            }
        }
    }

    /**
     * Looks through the children attached to the pager's inner RecyclerView, reading each one's
     * ViewHolder from its tag, and acts only on the one whose mPosition equals position. If that
     * page is not attached yet, nothing happens, which is why callers post or delay this call.
     */
    private void startPlay(int position) {
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) itemView.getTag();
            if (viewHolder instanceof LiveDetailAdapter.ViewHolder) {
                LiveDetailAdapter.ViewHolder holder = (LiveDetailAdapter.ViewHolder) viewHolder;
                if (holder.mPosition == position) {
                    this.mViewHolder = holder;
                    // The player is released and removed from its old parent before it gets a new
                    // URL and container, because a view can have only one parent.
                    mVideoView.release();
                    Utils.removeViewFormParent(mVideoView);
                    LiveMultipleBean item = multiples.get(position);


                    // Each play sends a detail request that fills the page's controller and also
                    // records a view through addViewRecord.
                    getLiveDetail(item.getLive().getId(), holder.controller);


                    mVideoView.setUrl(PathUtil.liveRealPath(item.getLive().getUrl()));
                    //将TikTokView添加到视频控制器
                    mController.addControlComponent(mViewHolder.mTikTokView, true);
                    //将播放器添加到item布局中
                    mViewHolder.mPlayerContainer.addView(mVideoView, 0);
                    //开始播放
                    mVideoView.start();

                    // mPosition changes only once playback has started. The preload calls in the
                    // scroll callback use the old index until then.
                    mPosition = position;

                    // Binds this page's controller buttons to the item now playing.
                    handleController(holder.controller, item.getLive());

                }
            } else if (((LiveDetailAdapter.AdViewHolder) viewHolder).mPosition == position) {
                mPosition = position;
                mVideoView.release();
            }
        }

    }

    /**
     * Each listener captures item, so download and set-wallpaper act on this page's URL. Like does
     * nothing, and customize only shows a toast.
     */
    private void handleController(ControllerView controller, LiveBean item) {
        controller.setListener(new OnVideoControllerListener() {
            @Override
            public void onDownloadClick() {
                download("DOWNLOAD", item.getUrl());

            }

            @Override
            public void onLikeClick() {
            }

            @Override
            public void onShareClick() {
                share();
            }

            @Override
            public void onSetWallpaper() {
                download("SET_WALLPAPER", item.getUrl());
            }

            @Override
            public void onCustomized() {
                showShortToast("暂未开放");
            }

        });
    }

    /**
     * On success the detail is tagged with type "LIVE" before it is shown in the controller.
     * addViewRecord is sent at once, without waiting for this reply.
     */
    private void getLiveDetail(String liveId, ControllerView controller) {
        ServerApi.liveDetail(liveId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<LiveDetailBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LiveDetailBean>> response) {
                        LiveDetailBean data = response.body().data;
                        data.setType("LIVE");
                        controller.setVideoData(data);
                    }
                });

        addViewRecord(liveId);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player while the screen is hidden; onResume continues it.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            try {
                // Any exception thrown by resume is caught and dropped, so returning to the screen
                // goes on even if the player cannot continue.
                mVideoView.resume();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the one player when the screen is destroyed; no page holds its own.
        mVideoView.release();
    }


}
