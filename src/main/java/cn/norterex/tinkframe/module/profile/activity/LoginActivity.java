/*
 * Signs the user in by one of two routes: a one-tap phone route that logs in with a stored device
 * id, and QQ authorization through ShareSDK. The phone row becomes visible when SecVerify
 * pre-verification completes or when a DEVICE_ID is already stored in the default MMKV. Both
 * ClickProxy entry points first require the agreement checkbox, then call a server login. Either
 * success path ends in loginSuccess, which stores the access token, installs it as a common OkGo
 * header, fetches and stores the user profile, posts a LoginEvent and closes the screen.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityLoginBinding;
import cn.norterex.tinkframe.event.LoginEvent;
import cn.norterex.tinkframe.module.main.activity.WebviewActivity;
import cn.norterex.tinkframe.module.profile.bean.ProfileBean;
import cn.norterex.tinkframe.module.profile.bean.UserBean;
import cn.norterex.tinkframe.module.profile.viewModel.LoginActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.GsonUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    private ActivityLoginBinding loginBinding;
    private LoginActivityViewModel mState;
    /**
     * Read once in onCreate from the default MMKV and null when nothing is stored.
     * deviceLoginHandel sends it exactly as read.
     */
    private String deviceId;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(LoginActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The ClickProxy instance is added as an extra binding parameter, so click handlers in the
        // layout call its methods.
        return new DataBindingConfig(R.layout.activity_login, 4, mState)
                .addBindingParam(3, new ClickProxy());
    }

    /**
     * Returns false because onCreate sets up ImmersionBar itself, with full-screen mode and dark
     * status-bar text.
     */
    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();

        loginBinding = (ActivityLoginBinding)getBinding();
        // preVerify reports back asynchronously. Completion reveals the phone login row, and
        // failure leaves its visibility unchanged.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                loginBinding.llMobile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(VerifyException e) {

            }
        });

        // A stored device id also reveals the row, whatever preVerify later reports.
        deviceId = MMKV.defaultMMKV().decodeString("DEVICE_ID");
        if (deviceId != null){
            loginBinding.llMobile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the checkbox state and shows a toast when it is unchecked. Callers therefore only
     * need to return early on false.
     */
    private boolean checkAgree(){
        boolean agree = loginBinding.checkbox.isChecked();

        if (!agree){
            showShortToast("请先阅读并同意《用户协议》和《隐私政策》");
        }

        return agree;
    }

    /**
     * Sends the QQ-derived fields to the server. Success continues into loginSuccess, and an error
     * is only written to the log.
     */
    private void qqLoginHandel(String unionId,
                               String nickName,
                               int gender,
                               String avatar){
        ServerApi.login(unionId, nickName, gender,avatar)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<ProfileBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProfileBean>> response) {
                        loginSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ProfileBean>> response) {
                        super.onError(response);
                        LogUtils.e(response.getException().getMessage());
                    }
                });
    }

    /**
     * Unlike the QQ route, an error here is shown to the user as a toast carrying the exception
     * message.
     */
    private void deviceLoginHandel(){
        ServerApi.deviceLogin(deviceId)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<ProfileBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProfileBean>> response) {
                        loginSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ProfileBean>> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Order matters here: the token is stored and added as a header before getUserInfo runs, so
     * that request already carries the Tink-Auth header. The same kv instance is captured by the
     * callback below.
     */
    private void loginSuccess(ProfileBean bean){
        MMKV kv = MMKV.mmkvWithID("USER_INFO");
        kv.encode("TOKEN", bean.getAccessToken());

        HttpHeaders headers = new HttpHeaders();
        // The header value is "bearer " followed by the token, so a token abc gives "bearer abc".
        headers.put("Tink-Auth", "bearer "  + bean.getAccessToken());
        // Common headers apply to every later OkGo request made in the process, not just those
        // from this screen.
        OkGo.getInstance().addCommonHeaders(headers);

        ServerApi.getUserInfo(null).tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserBean>> response) {
                        // The user id and the user serialized to JSON go into the same USER_INFO
                        // store as TOKEN. SetupActivity clears that whole store on logout.
                        kv.encode("USER_ID", response.body().data.getId());
                        kv.encode("USER_INFO", GsonUtils.object2JsonStr(response.body().data));
                        showShortToast("登录成功");
                        // The event lets other EventBus subscribers react to the login. finish
                        // runs only after the profile has been stored.
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    public class ClickProxy{

        public void back(){
            finish();
        }

        public void userAgreement(){
            WebviewActivity.start(mActivity, "用户协议",
                    "http://h5.wallpaper-app.example/wallpaper/user-agreement.html");
        }

        public void privacyAgreement(){
            WebviewActivity.start(mActivity, "隐私政策",
                    "http://h5.wallpaper-app.example/wallpaper/privacy-agreement.html");
        }

        public void mobileLogin(){
            if (!checkAgree()) {
                return;
            }

            deviceLoginHandel();
        }

        public void qqLogin(){
            if (!checkAgree()){
                return;
            }

            // Clears any cached QQ account and sets SSO before attaching the listener, so each tap
            // starts a fresh authorization.
            Platform p = ShareSDK.getPlatform(QQ.NAME);
            p.removeAccount(true);
            p.SSOSetting(false);

            p.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    LogUtils.e(platform.getDb().get("unionid"));
                    LogUtils.e(hashMap);
                    // unionid comes from the platform's stored data, while nickname and avatar
                    // come from the user map returned with the result.
                    String unionId = platform.getDb().get("unionid");
                    String nickName = hashMap.get("nickname").toString();
                    String avatar = hashMap.get("figureurl_2").toString();
                    int gender = 0;
                    String genderStr = hashMap.get("gender").toString();
                    if (genderStr != null){
                        // A gender string of "男" maps to 1 and "女" maps to 2. Any other value
                        // keeps the default 0.
                        switch (genderStr){
                            case "男":
                                gender = 1;
                                break;

                            case "女":
                                gender = 2;
                                break;
                        }
                    }

                    qqLoginHandel(unionId, nickName, gender, avatar);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    LogUtils.e(throwable.getMessage());
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });

            p.isClientValid();
            // When authorization is still valid, only a toast is shown and no login request is
            // sent. Otherwise showUser(null) starts authorization, and its result arrives in
            // onComplete above.
            if (p.isAuthValid()) {
                showShortToast("已经授权过了");
            } else {
                p.showUser(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
