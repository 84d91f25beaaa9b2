/*
 * Startup screen whose steps form one callback chain: getConfig, then privacyPolicy from its
 * success, then toMain from the dialog's onComplete. toMain starts MainActivity and finishes this
 * activity, while the dialog's onExit ends the process. The config request overrides only
 * onSuccess, so nothing in this class moves on if it fails. The permission callbacks handle a
 * READ_PHONE_STATE request. A full grant leads to a two-second delayed jump into MainActivity, and
 * a permanent denial leads to the system settings dialog.
 */
package cn.norterex.tinkframe.module.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.databinding.ActivitySplashBinding;
import cn.norterex.tinkframe.dialog.PrivacyPolicyDialog;
import cn.norterex.tinkframe.module.main.bean.Config;
import cn.norterex.tinkframe.module.main.viewModel.SplashActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 开屏页:
 * 1.获取app配置（加密接口）
 * 2.全局保存配置信息
 * 3.隐私政策确认后进入主页
 */
public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private SplashActivityViewModel mState;
    private ActivitySplashBinding mBinding;

    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE};
    private static final int REQUEST_CODE = 1;
    /**
     * Kept so the privacy callback can read getSplashAd; it is set only on a successful config
     * response.
     */
    private Config config;

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(SplashActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Uses the activity_splash layout with mState bound under variable id 4.
        return new DataBindingConfig(R.layout.activity_splash, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //开启沉浸式
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();

        // Cast to the generated binding type of activity_splash.
        mBinding = (ActivitySplashBinding) getBinding();

        //获取app配置和广告等信息（是否展示开屏广告/首页插屏广告等）
        getConfig();
    }

    private void getConfig() {
        ServerApi.getConfig().tag(mActivity).execute(new EncryptCallback<BaseResponse<Config>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Config>> response) {
                // Stored before privacyPolicy runs because the dialog's completion callback reads
                // config.
                config = response.body().data;
                BaseApplication.getApplication().setConfig(config);//全局保存配置信息
                privacyPolicy();
            }
        });
    }

    private void privacyPolicy() {
        PrivacyPolicyDialog.showIfFirst(mActivity, new PrivacyPolicyDialog.CompleteCallback() {
            @Override
            public void onComplete() {
                //开屏广告开关，两种情况都直接进入主页
                if(Integer.valueOf(1).equals(config.getSplashAd())){
                    toMain();
                }else{
                    toMain();
                }
            }

            @Override
            public void onExit() {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checks the whole permission set again, since the granted callback can report only part
        // of a request; if it is still incomplete, it asks again instead of moving on.
        if (requestCode == REQUEST_CODE && !EasyPermissions.hasPermissions(this, PERMS)) {
            EasyPermissions.requestPermissions(this, "为保证应用正常运行, 请打开相关权限，我们采集设备标识符以及手机号码，用于提供手机号码一键登录服务。", REQUEST_CODE, PERMS);
            return;
        }
        jumpIntoMainActivity();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; a plain denial does nothing here.
        if (requestCode == REQUEST_CODE && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("为保证应用正常运行, 请打开相关权限，我们采集设备标识符以及手机号码，用于提供手机号码一键登录服务。")
                    .build()
                    .show();
        }
    }

    private void jumpIntoMainActivity() {
        // Observable.timer emits once after two seconds on RxJava's default computation scheduler,
        // and toMain then runs from that thread.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> toMain());
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so pressing back in
        // MainActivity does not return here.
        finish();
    }

}
