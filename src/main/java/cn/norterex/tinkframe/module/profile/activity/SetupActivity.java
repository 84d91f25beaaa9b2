/*
 * Settings screen offering clear-cache, logoff and logout, each behind a TipDialog confirmation.
 * onCreate sets the title and back behaviour and hides the two account rows based on
 * getSignedInUserId. On confirmation, logoff and logout do the same local work: they clear the
 * whole USER_INFO MMKV store, which is where LoginActivity keeps the token and profile. They then
 * post a LogoutEvent for subscribers and close the screen.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivitySetupBinding;
import cn.norterex.tinkframe.dialog.TipDialog;
import cn.norterex.tinkframe.event.LogoutEvent;
import cn.norterex.tinkframe.module.profile.viewModel.SetupActivityViewModel;
import cn.norterex.tinkframe.utils.SimpleCallback;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class SetupActivity extends BaseActivity {

    private ActivitySetupBinding mBinding;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(SetupActivityViewModel.class);
    }

    private SetupActivityViewModel mViewModel;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // ClickProxy is bound as an extra parameter so layout click handlers reach its methods.
        return new DataBindingConfig(R.layout.activity_setup, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivitySetupBinding)getBinding();
        mBinding.titleBar.setTitle("设置");
        mBinding.titleBar.setBackFinish(mActivity);

        // When getSignedInUserId returns an empty string, both account rows are hidden, so logoff and
        // logout can only be reached when it returns a non-empty value.
        if (getSignedInUserId().equals("")){
            mBinding.llLogoff.setVisibility(View.GONE);
            mBinding.llLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Each action only builds and shows a dialog. Its work runs solely in the onYes callback.
     */
    public class ClickProxy{
        public void clean(){
            TipDialog.with(mActivity)
                    .message("您确定要清除缓存吗？")
                    .onYes(new SimpleCallback<Void>() {
                        @Override
                        public void onResult(Void result) {
                            showLongToast("清理成功");
                        }
                    })
                    .show();
        }

        public void logoff(){
            TipDialog.with(mActivity)
                    .message("您确定要注销账号吗？")
                    .onYes(new SimpleCallback<Void>() {
                        @Override
                        public void onResult(Void result) {
                            // clear() removes every key in the USER_INFO store, including TOKEN,
                            // USER_ID and the serialized profile written at login.
                            MMKV.mmkvWithID("USER_INFO").clear();
                            showLongToast("注销成功");
                            // The event is posted before finish, so subscribers learn of the
                            // sign-out while this screen is closing.
                            EventBus.getDefault().post(new LogoutEvent());
                            finish();
                        }
                    })
                    .show();
        }

        public void logout(){
            TipDialog.with(mActivity)
                    .message("您确定要退出账号吗？")
                    .onYes(new SimpleCallback<Void>() {
                        @Override
                        public void onResult(Void result) {
                            // Does the same work as logoff. Only the confirmation message and the
                            // toast text differ.
                            MMKV.mmkvWithID("USER_INFO").clear();
                            showLongToast("退出成功");
                            EventBus.getDefault().post(new LogoutEvent());
                            finish();
                        }
                    })
                    .show();
        }
    }
}
