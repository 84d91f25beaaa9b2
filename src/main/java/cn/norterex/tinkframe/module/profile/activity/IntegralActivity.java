/*
 * Shows the signed-in user's check-in history as a scrolling list. onCreate sets up the title bar,
 * wraps the RecyclerView in a LoadingLayout that starts in its empty state, and builds an adapter
 * that renders each IntegralBean. It then fires one server request. The request's asynchronous
 * success callback is the only place rows are supplied: it switches the LoadingLayout to content
 * or empty based on the list size and hands the list to the adapter.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityIntegralBinding;
import cn.norterex.tinkframe.module.profile.bean.IntegralBean;
import cn.norterex.tinkframe.module.profile.viewModel.IntegralActivityViewModel;
import cn.norterex.tinkframe.server.ServerApi;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class IntegralActivity extends BaseActivity {

    private ActivityIntegralBinding mBinding;
    private LoadingLayout loadingLayout;
    private BaseQuickAdapter<IntegralBean, BaseViewHolder> adapter;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(IntegralActivityViewModel.class);
    }

    private IntegralActivityViewModel mState;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Passes the mState that initViewModel obtained, so the layout binds to the
        // activity-scoped view model.
        return new DataBindingConfig(R.layout.activity_integral, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityIntegralBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("我的签到");

        // wrap places the state layer around rvList. Starting in the empty state means the list
        // area shows the empty view, not a blank list, until a response with items arrives.
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showEmpty();

        // Every row gets the same fixed description text. Only the creation time varies from item
        // to item.
        adapter = new BaseQuickAdapter<IntegralBean, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralBean item) {
                helper.setText(R.id.tv_desc, "签到成功");
                // Replacing "T" with a space turns a date-time that has a T between the date and
                // time parts into space-separated text for display.
                helper.setText(R.id.tv_create_time, item.getCreateTime().replace("T", " "));
            }
        };
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvList.setAdapter(adapter);

        // Runs last, so adapter and loadingLayout are already assigned before the callback can
        // touch them.
        getIntegralList();
    }

    private void getIntegralList(){
        // tag(mActivity) attaches this activity as the request's tag, which OkGo uses to group
        // requests for cancellation.
        ServerApi.integralList()
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<List<IntegralBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<IntegralBean>>> response) {
                        LogUtils.e(response.body().data);

                        // A list of size 1 or more reveals the RecyclerView. Size 0 keeps or
                        // restores the empty view.
                        if (response.body().data.size() > 0){
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }

                        // setList replaces the adapter's whole data set, so calling
                        // getIntegralList again would refresh the rows rather than append to them.
                        adapter.setList(response.body().data);
                    }
                });
    }
}
