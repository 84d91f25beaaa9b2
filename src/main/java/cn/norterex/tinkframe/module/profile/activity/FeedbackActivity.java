/*
 * Lets the user send feedback built from contact and content fields held in the view model.
 * Submitting goes through the view model's feedbackRequest: its status LiveData closes the screen
 * when true, and its message LiveData is shown as a toast.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.os.Bundle;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityFeedbackBinding;
import cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel;

public class FeedbackActivity extends BaseActivity {

    private FeedbackActivityViewModel mViewModel;
    private ActivityFeedbackBinding mBinding;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(FeedbackActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_feedback, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityFeedbackBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("意见反馈");

        // 注册消息监听
        mViewModel.feedbackRequest.getFeedbackStatus().observe(this, b->{
            // Only a true status closes the screen; false leaves the form open for another
            // attempt.
            if(b){
                finish();
            }
        });

        // Any message posted by the request, whatever the status, is shown as a short toast.
        mViewModel.feedbackRequest.getFeedbackMessage().observe(this, s-> showShortToast(s));
    }

    public class ClickProxy {
        public void feedback() {
            // Returns early, sending nothing, when auth() returns true.
            if(auth()) return;

            // Reads the contact and content values at click time and passes them, with the
            // activity, to submit.
            mViewModel.feedbackRequest.submit(mActivity,
                    mViewModel.feedbackContack.get(),
                    mViewModel.feedbackContent.get());
        }
    }
}
