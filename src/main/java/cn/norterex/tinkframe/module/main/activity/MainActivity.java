/*
 * Hosts the app's four bottom-navigation tabs, along with push message handling, the version
 * update check, permission requests and the camera live-wallpaper launcher. onCreate builds the
 * tab fragments in the order the navigation indexes use and shows the first one. It then registers
 * for EventBus and push and starts the update request. onNavigationItemSelected maps a menu item
 * to an index into mFragments and hides the visible fragment while showing or adding the target,
 * and the static mCurrentIndex records which tab is visible. The update download and the
 * live-wallpaper launch each ask for permissions first, and EasyPermissions re-runs them through
 * AfterPermissionGranted when their request code is granted.
 */
package cn.norterex.tinkframe.module.main.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.event.BaseLoginEvent;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.utils.AppManager;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.dialog.DownloadDialog;
import cn.norterex.tinkframe.dialog.UpdateDialog;
import cn.norterex.tinkframe.event.TransparentWallpaperEvent;
import cn.norterex.tinkframe.module.category.fragment.CategoryFragment;
import cn.norterex.tinkframe.module.home.fragment.HomeFragment;
import cn.norterex.tinkframe.module.loves.fragment.LovesFragment;
import cn.norterex.tinkframe.module.main.bean.Version;
import cn.norterex.tinkframe.module.main.viewModel.MainActivityViewModel;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.profile.activity.MessageActivity;
import cn.norterex.tinkframe.module.profile.fragment.ProfileFragment;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.service.CameraLiveWallpaper;
import cn.norterex.tinkframe.utils.AppInfoUtils;
import cn.norterex.tinkframe.utils.TaskQueen;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String[] CAMERA_PERMS = {Manifest.permission.CAMERA};
    private static final String[] BASE_PERMS = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * REQUEST_CODE and CAMERA_REQUEST_CODE tie each permission request to the
     * AfterPermissionGranted method that is invoked again once the permissions are granted.
     */
    private static final int REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 10001;

    /**
     * Order is home, category, loves, profile, matching the index values 0 to 3 chosen in
     * onNavigationItemSelected.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so all instances share it; onCreate resets it to 0 alongside showing the home
     * fragment.
     */
    public static int mCurrentIndex;
    private BottomNavigationView bottomNavigationView;
    private MainActivityViewModel mState;
    private TaskQueen mTaskQueen = new TaskQueen();
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;
    /**
     * Assigned in initPush only when running in the main process; the push notify callbacks post
     * to it.
     */
    private Handler handler;
    private MobPushReceiver pushReceiver;
    /**
     * Set from the update response and read by locationStoreTask, which the update dialog reaches
     * only after that response arrived.
     */
    private Version version;

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(MainActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the view model under variable id 4 and an EventHandler under id 1.
        return new DataBindingConfig(R.layout.activity_main, 4, mState)
                .addBindingParam(1, new EventHandler());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the Subscribe methods below receive
        // events only during that span.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();

        //开启用户隐私协议
        MobSDK.submitPolicyGrantResult(true, null);

        // The push registration id arrives asynchronously and is stored in the default MMKV under
        // DEVICE_ID.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                MMKV.defaultMMKV().encode("DEVICE_ID", s);
            }
        });
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        mFragments.add(new HomeFragment());
        mFragments.add(new CategoryFragment());
        mFragments.add(new LovesFragment());
        mFragments.add(new ProfileFragment());

        // Only the home tab is added now. The other tabs are added on their first selection. Tabs
        // restored with a recreated activity are replaced at once, before they make their views,
        // so only these instances are shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, mFragments.get(0)).commitNowAllowingStateLoss();

        //初始页面tab位置
        mCurrentIndex = 0;
        // The home icon is set to its pressed image directly, since no selection callback runs for
        // the initial tab.
        bottomNavigationView.getMenu().findItem(R.id.nv_home).setIcon(R.mipmap.ic_navigation_home_pressed);

        //开启用户隐私协议
        MobSDK.submitPolicyGrantResult(true, null);

        //初始化推送
        initPush();
        // Starts the version check; a successful response opens the update dialog.
        update();

        //申请权限
        if (!EasyPermissions.hasPermissions(mActivity, BASE_PERMS)) {
            // Request code 1000 matches neither REQUEST_CODE nor CAMERA_REQUEST_CODE, so granting
            // it re-runs neither annotated method.
            EasyPermissions.requestPermissions(mActivity, getString(R.string.reuqest_permission), 1000, BASE_PERMS);
        }

        //读取首页插屏广告频率，配置缺失时忽略
        try {
            BaseApplication.getApplication().getConfig().getHomeInterstitialAd().intValue();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the installed version code. This callback overrides only onSuccess, which stores the
     * returned Version and builds an UpdateDialog from it. Choosing download calls
     * locationStoreTask, while ignore and dismiss do nothing here.
     */
    private void update() {
        ServerApi.update(AppInfoUtils.getVersionCode())
                .execute(new EncryptCallback<BaseResponse<Version>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Version>> response) {
                        version = response.body().data;
                        UpdateDialog.with(mActivity)
                                .setDescription(version.getContent())
                                .setVersionCode(version.getVersionCode())
                                .setVersionName(version.getVersionName())
                                .setUrl(version.getUrl())
                                .setForce(version.isForce())
                                .setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                                    @Override
                                    public void onDownload(String url, String urlBackup, boolean isForce) {
                                        // Without storage permission this only asks for it; the
                                        // download dialog opens when AfterPermissionGranted calls
                                        // locationStoreTask again.
                                        locationStoreTask();
                                    }

                                    @Override
                                    public void onIgnore(int versionCode) {

                                    }
                                }).setOnDismissListener(new UpdateDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                    }
                });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int index = 0;
        // Every icon is reset before the chosen one gets its pressed image, so only one tab looks
        // pressed.
        resetDefaultIcon();
        switch (item.getItemId()) {
            case R.id.nv_category:
                index = 1;
                bottomNavigationView.getMenu().findItem(R.id.nv_category).setIcon(R.mipmap.ic_navigation_category_pressed);
                break;
            case R.id.nv_loves:
                index = 2;
                bottomNavigationView.getMenu().findItem(R.id.nv_loves).setIcon(R.mipmap.ic_navigation_loves_pressed);
                break;
            case R.id.nv_profile:
                index = 3;
                bottomNavigationView.getMenu().findItem(R.id.nv_profile).setIcon(R.mipmap.ic_navigation_profile_pressed);
                break;
            // Any item id not listed above falls back to the home tab.
            case R.id.nv_home:
            default:
                index = 0;
                bottomNavigationView.getMenu().findItem(R.id.nv_home).setIcon(R.mipmap.ic_navigation_home_pressed);
                break;
        }
        // Selecting the tab that is already visible does no fragment transaction.
        if (mCurrentIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment targetFragment = mFragments.get(index);
            Fragment currentFragment = mFragments.get(mCurrentIndex);
            // A fragment is added the first time its tab is chosen and only hidden or shown after
            // that, so its view and state survive tab switches. For example, going from home to
            // loves the first time adds loves and hides home, and going back hides loves and shows
            // home.
            if (targetFragment.isAdded()) {
                transaction.hide(currentFragment).show(targetFragment);
            } else {
                transaction.add(R.id.layout_content, targetFragment).hide(currentFragment);
            }
            // Allowing state loss lets the switch commit even after the activity state has been
            // saved, at the cost of the change possibly not being restored.
            transaction.commitAllowingStateLoss();
            // Updated after the commit so the next switch hides this fragment.
            mCurrentIndex = index;
        }
        // Returning true lets the navigation view mark the item as selected.
        return true;
    }

    private void resetDefaultIcon() {
        bottomNavigationView.getMenu().findItem(R.id.nv_home).setIcon(R.mipmap.ic_navigation_home);
        bottomNavigationView.getMenu().findItem(R.id.nv_category).setIcon(R.mipmap.ic_navigation_category);
        bottomNavigationView.getMenu().findItem(R.id.nv_loves).setIcon(R.mipmap.ic_navigation_loves);
        bottomNavigationView.getMenu().findItem(R.id.nv_profile).setIcon(R.mipmap.ic_navigation_profile);
    }

    private void initPush() {
        // The receiver and handler are set up only when this process's name equals the package
        // name. If no name is found, getProcessName returns null, the comparison fails, and
        // nothing is registered.
        String processName = getProcessName(this);
        if (getPackageName().equals(processName)) {
            MobPush.addPushReceiver(pushReceiver = new MobPushReceiver() {
                @Override
                public void onCustomMessageReceive(Context context, MobPushCustomMessage customMessage) {
                    System.out.println("onCustomMessageReceive:" + customMessage.toString());
                }

                @Override
                public void onNotifyMessageReceive(Context context, MobPushNotifyMessage notifyMessage) {
                    System.out.println("MobPush onNotifyMessageReceive:" + notifyMessage.toString());
                    // Both notify callbacks send what = 1, which the handler turns into opening
                    // MessageActivity; the text put in obj is not read by the handler.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = "Message Receive:" + notifyMessage.toString();
                    handler.sendMessage(message);
                }

                @Override
                public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage notifyMessage) {
                    System.out.println("MobPush onNotifyMessageOpenedReceive:" + notifyMessage.toString());
                    Message message = new Message();
                    message.what = 1;
                    message.obj = "Click Message:" + notifyMessage.toString();
                    handler.sendMessage(message);
                }

                @Override
                public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
                    System.out.println("onTagsCallback:" + operation + "  " + errorCode);
                }

                @Override
                public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
                    System.out.println("onAliasCallback:" + alias + "  " + operation + "  " + errorCode);
                }

            });
            // A Handler built without a Looper uses the calling thread's, here the main thread
            // running onCreate. Returning false lets the Handler's own handleMessage run as well.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 1) {
                        startActivity(new Intent(MobSDK.getContext(), MessageActivity.class));
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Finds this process in the running app processes by matching its pid, and returns null if
     * that list is null or no entry with a name matches.
     */
    private String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid && procInfo.processName != null) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // A press more than 2000 ms after the recorded one only records its time and shows a
            // toast, while a press within 2000 ms exits. For example, presses at 10000 and 11500
            // ms show the toast and then exit, since 1500 is at most 2000.
            if (secondTime - firstTime > 2000) {
                firstTime = secondTime;
                showShortToast("再按一次退出程序");
                return true;
            } else {
                AppManager.getAppManager().AppExit(mActivity);
              finish();
              return true;
            }
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseLoginEvent(BaseLoginEvent event) {
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transparentWallpaperEvent(TransparentWallpaperEvent event) {
        // Goes through the permission-checked method, so without camera permission this only asks
        // for it.
        setTransparentWallpaper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the receiver that initPush registered.
        MobPush.removePushReceiver(pushReceiver);
    }

    /**
     * Drawer listener bound to the layout as variable 1; both callbacks only pass through to the
     * base class.
     */
    public class EventHandler extends DrawerLayout.SimpleDrawerListener {


        //打开抽屉
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
        }

        //关闭抽屉
        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what runs the AfterPermissionGranted method that
        // matches the granted request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE)
    public void locationStoreTask() {
        // Once both storage permissions are held, opens DownloadDialog with the version's force
        // flag and its URL, which is passed as both the main and the backup address.
        if (!EasyPermissions.hasPermissions(mActivity, PERMS)) {
            EasyPermissions.requestPermissions(mActivity, getString(R.string.reuqest_permission), REQUEST_CODE, PERMS);
        } else {
            DownloadDialog.with(mActivity, version.isForce(), version.getUrl(), version.getUrl(), version.getVersionName(), new DownloadDialog.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @AfterPermissionGranted(CAMERA_REQUEST_CODE)
    public void setTransparentWallpaper() {
        // With camera permission held, asks the system to preview CameraLiveWallpaper. If no
        // activity handles that, it falls back to a chooser for ACTION_SET_WALLPAPER, and if that
        // fails too it shows a long toast.
        if (!EasyPermissions.hasPermissions(mActivity, CAMERA_PERMS)) {//权限检测
            EasyPermissions.requestPermissions(mActivity, getString(R.string.reuqest_permission), CAMERA_REQUEST_CODE, CAMERA_PERMS);
        } else {
            try {

                startActivity(
                        new Intent()
                                .setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(mActivity, CameraLiveWallpaper.class))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                try {
                    startActivity(
                            Intent
                                    .createChooser(
                                            new Intent(Intent.ACTION_SET_WALLPAPER),
                                            "选择壁纸"));
                } catch (ActivityNotFoundException ignored) {
                    Toast
                            .makeText(mActivity, "设置壁纸失败", Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }
}
