/*
 * Shows a two-column grid of journal entries fetched page by page and opens the detail screen for
 * a tapped entry. The page number in current is shared by the refresh and load-more listeners and
 * by the response callback: a listener sets it, calls getData, and the callback reads it to choose
 * between replacing and appending the list. On a failed later page the callback steps it back, so
 * the paging cursor only advances past pages that arrived.
 */
package cn.norterex.tinkframe.module.journal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.ActivityJournalBinding;
import cn.norterex.tinkframe.module.journal.bean.JournalBean;
import cn.norterex.tinkframe.module.journal.viewModel.JournalViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class JournalActivity extends BaseActivity {

    private ActivityJournalBinding mBinding;
    private JournalViewModel mViewModel;
    private BaseQuickAdapter<JournalBean, BaseViewHolder> journalAdapter;
    private LoadingLayout loadingLayout;

    /**
     * Page size sent with every request.
     */
    private int size = 30;
    /**
     * One-based page to ask for next; 1 means the list is being rebuilt from scratch.
     */
    private int current = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, JournalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(JournalViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_journal, 4, mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityJournalBinding) getBinding();
        mBinding.titleBar.setTitle("个性签名");
        mBinding.titleBar.setBackFinish(mActivity);

        // The loading overlay wraps the refresh layout and stays until the first successful
        // response calls showContent.
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();
        journalAdapter = new BaseQuickAdapter<JournalBean, BaseViewHolder>(R.layout.item_journal) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, JournalBean journalBean) {
                // The grid adds a thumbnail query suffix, while the detail screen loads the same
                // image without one.
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image), journalBean.getImage(),
                        "?imageMogr2/thumbnail/200x/interlace/0");
                baseViewHolder.setText(R.id.tv_text, journalBean.getWords());
            }
        };
        journalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped bean is handed to the detail screen, which reads it back with
                // getSerializableExtra.
                JournalDetailActivity.start(mActivity, journalAdapter.getItem(position));
            }
        });
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mBinding.recyclerView.setAdapter(journalAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list instead of appending to it.
                current = 1;
                getData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moving to the next page, for example from 2 to 3, makes the callback append
                // those records to what is shown.
                current = current + 1;
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // The request is tagged with the activity, so OkGo can cancel it by that tag; the page and
        // size are read when the call is built.
        ServerApi.journalList(size, current).tag(mActivity).execute(new EncryptCallback<BaseResponse<ListDataBean<JournalBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<JournalBean>>> response) {
                // Only one of the two gestures is running, so both indicators are closed and
                // whichever is active stops.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                loadingLayout.showContent();

                // current is read when the response arrives, so it reflects the latest listener
                // that changed it.
                if (current == 1) {
                    journalAdapter.setList(response.body().data.getRecords());
                } else {
                    journalAdapter.addData(response.body().data.getRecords());
                }
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<JournalBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // Passing false marks the refresh or load-more as failed instead of successful.
                mBinding.refreshLayout.finishRefresh(false);
                mBinding.refreshLayout.finishLoadMore(false);
                // A failed later page is asked again by the next pull; a failed first load shows
                // the error view.
                if (current > 1) {
                    current = current - 1;
                } else if (journalAdapter.getData().isEmpty()) {
                    // Reached only when page 1 failed and the adapter holds nothing; a failed
                    // pull-to-refresh over loaded items keeps them on screen.
                    loadingLayout.showError();
                }
            }
        });
    }

}
