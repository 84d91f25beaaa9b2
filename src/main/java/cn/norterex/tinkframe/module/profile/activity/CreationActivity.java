/*
 * Shows the "my works" screen: a title bar with back navigation and a list that is wrapped in a
 * loading layout and set to its empty state, with no data request made.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityCreationBinding;
import cn.norterex.tinkframe.module.profile.viewModel.CreationActivityViewModel;

public class CreationActivity extends BaseActivity {

    private CreationActivityViewModel mState;
    private ActivityCreationBinding mBinding;
    private LoadingLayout loadingLayout;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(CreationActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The view model is bound under variable id 4, and no click proxy is added for this
        // layout.
        return new DataBindingConfig(R.layout.activity_creation, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mBinding = (ActivityCreationBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("我的作品");

        // Wrapping needs the binding from getBinding, so it must come after the cast; the empty
        // state stays because nothing later changes it.
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showEmpty();
    }

}
