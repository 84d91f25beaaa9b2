/*
 * Builds the home screen: one encrypted home-data request fills seven sections (top banner,
 * navigation row, centre banner and grids of wallpapers, lives, 3D lives and avatars).
 * onViewCreated shows a loading view, sends the request tagged with this fragment, and onSuccess
 * refills the list fields and calls the init methods in turn to bind each section. Adapters,
 * banner and click handlers all read the same list fields, so a tapped position indexes the list
 * the section was built from. onDestroyView cancels the request by that tag. Two helpers open the
 * system live-wallpaper screens, one only after CAMERA permission is granted.
 */
package cn.norterex.tinkframe.module.home.fragment;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.utils.DisplayInfoUtils;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentHomeBinding;
import cn.norterex.tinkframe.live3DWallpaper.LiveWallpaperService;
import cn.norterex.tinkframe.module.avatar.activity.AvatarAlbumActivity;
import cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.category.activity.SearchActivity;
import cn.norterex.tinkframe.module.home.adapter.NavAdapterViewHolder;
import cn.norterex.tinkframe.module.home.adapter.TinkBannerAdapter;
import cn.norterex.tinkframe.module.home.bean.HomeInfoBean;
import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.module.home.state.HomeFragmentViewModel;
import cn.norterex.tinkframe.module.profile.activity.MessageActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dListActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveListActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperListActivity;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.service.CameraLiveWallpaper;
import cn.norterex.tinkframe.utils.ActionHandelUtils;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.widget.transformersLayout.TransformersOptions;
import cn.norterex.tinkframe.widget.transformersLayout.holder.Holder;
import cn.norterex.tinkframe.widget.transformersLayout.holder.TransformersHolderCreator;
import cn.norterex.tinkframe.widget.transformersLayout.listener.OnTransformersItemClickListener;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment {
    /**
     * Passed to EasyPermissions.requestPermissions so the permission result can be matched to this
     * request.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Permissions setTransparentWallpaper checks before it opens the camera live wallpaper; only
     * CAMERA is needed.
     */
    private static final String[] PERMS = {
            Manifest.permission.CAMERA
    };

    //列表的数据
    private List<NavigationBean> bannerBeans = new ArrayList<>();
    private List<NavigationBean> navBeans = new ArrayList<>();
    /**
     * Single entry, not a list; it stays null until a successful response supplies one, and both
     * sign() and initCenterBanner return early while it is null.
     */
    private NavigationBean centerBanner;
    private List<WallpaperBean> wallpapers = new ArrayList<>();
    private List<LiveBean> lives = new ArrayList<>();
    private List<Live3dBean> live3ds = new ArrayList<>();
    private List<AvatarBean> avatars = new ArrayList<>();

    /**
     * Handed to the layout as the main binding variable in getDataBindingConfig, so initViewModel
     * must have set it before that config is built.
     */
    private HomeFragmentViewModel mState;

    private FragmentHomeBinding homeBinding;

    private LoadingLayout loadingLayout;

    /**
     * Each adapter is rebuilt by its init method on every successful response instead of being
     * reused.
     */
    private BaseQuickAdapter<WallpaperBean, BaseViewHolder> wallpaperAdapter;
    private BaseQuickAdapter<LiveBean, BaseViewHolder> liveAdapter;
    private BaseQuickAdapter<Live3dBean, BaseViewHolder> live3dAdapter;
    private BaseQuickAdapter<AvatarBean, BaseViewHolder> avatarAdapter;

    /**
     * Handed to the layout as a binding parameter, so these handlers run with the fragment's
     * mActivity and read centerBanner at click time, not at bind time.
     */
    public class ClickProxy {
        public void search() {
            startActivity(new Intent(mActivity, SearchActivity.class));
        }

        public void message() {
            startActivity(new Intent(mActivity, MessageActivity.class));
        }

        public void wallpaperMore() {
            // The four "more" handlers open the list screens with the same title and two nulls,
            // giving each list screen no extra filter from here.
            WallpaperListActivity.start(mActivity, "最新上线", null, null);
        }

        public void liveMore() {
            LiveListActivity.start(mActivity, "最新上线", null, null);
        }

        public void live3dMore() {
            Live3dListActivity.start(mActivity, "最新上线", null, null);
        }

        public void avatarMore() {
            AvatarAlbumActivity.start(mActivity, "最新上线", null, null);
        }

        public void sign() {
            // A tap before the home data arrives, or when the response had no centre banner, does
            // nothing.
            if (centerBanner == null) {
                return;
            }
            ActionHandelUtils.actionHandel(mActivity, centerBanner);
        }
    }

    @Override
    protected void initViewModel() {
        // Obtained through the base class's activity-scoped lookup, so the fragment is handed the
        // view model by that lookup instead of constructing its own.
        mState = this.getActivityScopeViewModel(HomeFragmentViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds fragment_home with mState under one variable id and a fresh ClickProxy under
        // another; the ids must match the variables declared in the layout.
        return new DataBindingConfig(R.layout.fragment_home, 4, mState)
                .addBindingParam(3, new ClickProxy());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast holds because getDataBindingConfig names R.layout.fragment_home, whose
        // generated binding class is FragmentHomeBinding.
        homeBinding = (FragmentHomeBinding) getBinding();
        // Wrapping refreshLayout lets the loading, content and error views replace the whole
        // scrolling page.
        loadingLayout = LoadingLayout.wrap(homeBinding.refreshLayout);
        // The loading view covers the refresh layout until onSuccess switches it to content, or
        // onError to the error view.
        loadingLayout.showLoading();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

        // tag(this) is the key onDestroyView passes to cancelTag; without the same tag the request
        // would keep running after the view is gone.
        ServerApi.getHomeData().tag(this).execute(new EncryptCallback<BaseResponse<HomeInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<HomeInfoBean>> response) {
                loadingLayout.showContent();
                // Each list is refilled in the same list object the adapters, banner and click
                // handlers read later, so these fields must never be reassigned. They are cleared
                // first, as a recreated view asks again. Every list getter must return a non-null
                // list, because addAll throws on null. An empty list is fine and just gives an
                // empty section.
                bannerBeans.clear();
                bannerBeans.addAll(response.body().data.getBanners());
                navBeans.clear();
                navBeans.addAll(response.body().data.getNavigations());
                // Assigned directly, so null is allowed here, unlike the list getters.
                centerBanner = response.body().data.getCenterBanner();
                wallpapers.clear();
                wallpapers.addAll(response.body().data.getWallpapers());
                lives.clear();
                lives.addAll(response.body().data.getLives());
                live3ds.clear();
                live3ds.addAll(response.body().data.getLive3ds());
                avatars.clear();
                avatars.addAll(response.body().data.getAvatars());
                // The init calls come after all lists are filled because each section reads its
                // list field as soon as it is set up.
                initBanner();
                initNav();
                initCenterBanner();
                initWallpaper();
                initLive();
                initLive3d();
                initAvatar();
            }

            @Override
            public void onError(Response<BaseResponse<HomeInfoBean>> response) {
                super.onError(response);
                // Only the exception message is logged; the lists keep whatever an earlier success
                // put in them, while the error view covers them.
                LogUtils.e(response.getException().getMessage());
                loadingLayout.showError();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The home data request is this view's; an answer after the view is gone binds nothing.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Rebuilds the banner from bannerBeans each time it is called, with a new TinkBannerAdapter
     * over the same list.
     */
    private void initBanner() {
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
        // Both margins are 12dp converted to pixels, placing the indicator 12dp in from the right
        // and bottom edges.
        margins.rightMargin = (int) BannerUtils.dp2px(12);
        margins.bottomMargin = (int) BannerUtils.dp2px(12);
        // Dots are 3dp wide when idle and 12dp when selected, 4dp apart with a 6dp radius, both
        // white; the page turns every 3000 ms.
        homeBinding.banner.setDatas(bannerBeans)
                .setAdapter(new TinkBannerAdapter(bannerBeans))
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(3f))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12f))
                .setIndicatorNormalColor(getResources().getColor(R.color.white))
                .setIndicatorSelectedColor(getResources().getColor(R.color.white))
                .setIndicatorSpace((int) BannerUtils.dp2px(4f))
                .setIndicatorRadius((int) BannerUtils.dp2px(6f))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(margins)
                .setLoopTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The banner passes its page position, which indexes bannerBeans directly
                        // because that same list was given to setDatas and the adapter.
                        ActionHandelUtils.actionHandel(mActivity, bannerBeans.get(position));
                    }
                }).start();
    }

    /**
     * Lays the navigation entries out in one row of four columns with paging turned on, under a
     * 24dp by 2dp scroll bar.
     */
    private void initNav() {
        homeBinding.transformersLayout.apply(new TransformersOptions.Builder()
                //设置行数
                .lines(1)
                //设置列数
                .spanCount(4)
                //设置分页模式
                .pagingMode(true)
                //设置ScrollBar的宽高
                .scrollBarWidth((int) DisplayInfoUtils.getInstance().dp2px(24))
                .scrollBarHeight((int) DisplayInfoUtils.getInstance().dp2px(2))
                //设置ScrollBar的圆角
                .scrollBarRadius(DisplayInfoUtils.getInstance().dp2px(2) / 2)
                //设置ScrollBar到Banner的间距
                .scrollBarTopMargin((int) DisplayInfoUtils.getInstance().dp2px(6))
                //设置ScrollBar轨迹的颜色
                .scrollBarTrackColor(getResources().getColor(R.color.grey))
                //设置ScrollBar滑块的颜色
                .scrollBarThumbColor(getResources().getColor(R.color.blue))
                .build())
                .addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Positions come from the layout loaded with navBeans, so they index that
                        // list; each entry's action is handled the same way as banner entries.
                        ActionHandelUtils.actionHandel(mActivity, navBeans.get(position));
                    }
                })
                .load(navBeans, new TransformersHolderCreator<NavigationBean>() {
                    @Override
                    public Holder<NavigationBean> createHolder(View itemView) {
                        return new NavAdapterViewHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_nav_list;
                    }
                });
    }

    /**
     * Loads only the image here; the tap on this banner goes through ClickProxy.sign with the same
     * centerBanner.
     */
    private void initCenterBanner() {
        if (centerBanner == null) {
            return;
        }
        ImageLoader.image(homeBinding.ivBanner, centerBanner.getImage());
    }

    private void initWallpaper() {
        wallpaperAdapter = new BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WallpaperBean wallpaperBean) {
                // The third argument is a fixed query string sent with every wallpaper url, so
                // every cell requests its image through the same suffix.
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image), wallpaperBean.getUrl(),
                        "?imageMogr2/thumbnail/200x/interlace/0");
            }
        };
        wallpaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole list is stored on the application before the detail screen starts, so
                // that screen can read the list and open at the tapped position.
                BaseApplication.getApplication().setWallpaperList(wallpapers);
                WallpaperDetailActivity.start(mActivity, position, false);
            }
        });
        // Built over wallpapers, so an adapter position is also an index into that list, which the
        // click handler relies on.
        wallpaperAdapter.setList(wallpapers);
        // Three columns: for example 7 wallpapers give rows of 3, 3 and 1.
        homeBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                // Turning off vertical scrolling keeps the grid from scrolling on its own, so the
                // section moves with the rest of the page.
                return false;
            }
        });
        homeBinding.rvWallpaper.setAdapter(wallpaperAdapter);
    }

    private void initLive() {
        liveAdapter = new BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.item_live) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LiveBean liveBean) {
                // Lives show their thumbnail, not a full image url, through ImageLoader.live.
                ImageLoader.live(baseViewHolder.getView(R.id.riv_image), liveBean.getThumbnail());
            }
        };
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same pattern as wallpapers: the list is published on the application first, then
                // the detail screen opens with the position.
                BaseApplication.getApplication().setLiveList(lives);
                LiveDetailActivity.start(mActivity, position, false);
            }
        });
        liveAdapter.setList(lives);
        homeBinding.rvLive.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeBinding.rvLive.setAdapter(liveAdapter);
    }


    private void initLive3d() {
        live3dAdapter = new BaseQuickAdapter<Live3dBean, BaseViewHolder>(R.layout.item_live_3d) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Live3dBean live3dBean) {
                // 3D lives reuse ImageLoader.live with their own thumbnail.
                ImageLoader.live(baseViewHolder.getView(R.id.riv_image), live3dBean.getThumbnail());
            }
        };
        live3dAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Published before Live3dDetailActivity starts so the position it receives refers
                // to this list.
                BaseApplication.getApplication().setLive3dList(live3ds);
                Live3dDetailActivity.start(mActivity, position, false);
            }
        });
        live3dAdapter.setList(live3ds);
        homeBinding.rvLive3d.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeBinding.rvLive3d.setAdapter(live3dAdapter);
    }

    private void initAvatar() {
        avatarAdapter = new BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_avatar) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AvatarBean avatarBean) {
                ImageLoader.avatar(baseViewHolder.getView(R.id.riv_image), avatarBean.getUrl());
            }
        };
        avatarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaseApplication.getApplication().setAvatarList(avatars);
                // Unlike the other sections, the avatar detail also gets the tapped item's id
                // along with its position.
                AvatarBean bean = avatars.get(position);
                AvatarDetailActivity.start(mActivity, position, bean.getId());
            }
        });
        avatarAdapter.setList(avatars);
        homeBinding.rvAvatar.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeBinding.rvAvatar.setAdapter(avatarAdapter);
    }

    /**
     * Asks the system to preview LiveWallpaperService; if no activity handles that, falls back to
     * the general live-wallpaper chooser, and if that also fails, shows a toast.
     */
    private void setGlWallpaper() {
        try {
            final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(mActivity, LiveWallpaperService.class));
            // NEW_TASK starts the system wallpaper screen in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            try {
                final Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e1) {
                Toast.makeText(mActivity, "设置壁纸失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Same fallback chain as setGlWallpaper but for CameraLiveWallpaper, and only once CAMERA is
     * granted.
     */
    private void setTransparentWallpaper() {
        if (!EasyPermissions.hasPermissions(mActivity, PERMS)) {
            // The method returns after asking, so the wallpaper step runs only on a later call
            // once the permission has been granted.
            EasyPermissions.requestPermissions(mActivity, getString(R.string.reuqest_permission), REQUEST_CODE, PERMS);
            return;
        }

        try {
            final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(mActivity, CameraLiveWallpaper.class));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            try {
                // The fallback is a chooser over every app that handles ACTION_SET_WALLPAPER, not
                // a live-wallpaper list.
                final Intent intent = Intent.createChooser(new Intent(
                                Intent.ACTION_SET_WALLPAPER),
                        "选择壁纸");
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e1) {
                Toast.makeText(mActivity, "设置壁纸失败", Toast.LENGTH_LONG).show();
            }
        }
    }

}
