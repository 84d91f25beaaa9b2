/*
 * Shows a titled list screen whose list area is put into its empty state: onCreate binds the
 * activity-scoped view model, sets the title bar to finish on back, wraps rvList in a
 * LoadingLayout and shows the empty view.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityMessageBinding;
import cn.norterex.tinkframe.module.profile.viewModel.MessageActivityViewModel;

@SuppressLint("NonConstantResourceId")
public class MessageActivity extends BaseActivity {

    private ActivityMessageBinding mBinding;
    private LoadingLayout loadingLayout;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(MessageActivityViewModel.class);
    }

    private MessageActivityViewModel mState;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the mState obtained in initViewModel to the layout.
        return new DataBindingConfig(R.layout.activity_message, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityMessageBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("我的消息");

        // The LoadingLayout wraps rvList and switches it straight to the empty view.
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showEmpty();
    }
}
