/*
 * Shows a three-column grid of live wallpapers filtered by the category and tag from the intent,
 * fetched 30 to a page. getData asks for page current, and mergeData replaces the data on page 1
 * and appends on later pages. Pull-to-refresh resets current to 1 and load-more increments it, and
 * a failed later page rolls that back. Tapping an item publishes list to the application and opens
 * LiveDetailActivity at that item's index with load more enabled.
 */
package cn.norterex.tinkframe.module.wallpaper.activity;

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
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.ActivityLiveListBinding;
import cn.norterex.tinkframe.module.wallpaper.adapter.LiveAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveMultipleBean;
import cn.norterex.tinkframe.module.wallpaper.viewModel.LiveListViewModel;
import cn.norterex.tinkframe.server.ServerApi;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity {

    private LiveListViewModel mViewModel;
    private ActivityLiveListBinding mBinding;
    private static final String TITLE = "TITLE";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String TAG = "TAG";
    private String title;
    private String categoryId;
    private String tag;
    private List<LiveBean> list = new ArrayList<>();
    private List<LiveMultipleBean> multiples = new ArrayList<>();
    private LiveAdapter multipleAdapter;
    /**
     * size is the page size sent to the server, and current is the 1-based page number that the
     * next getData requests.
     */
    private int size = 30;
    private int current = 1;
    private LoadingLayout loadingLayout;

    public static void start(Context context, String title, String categoryId, String tag) {
        Intent intent = new Intent(context, LiveListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(TAG, tag);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(LiveListViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live_list, 4, mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityLiveListBinding) getBinding();
        title = getIntent().getStringExtra(TITLE);
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        tag = getIntent().getStringExtra(TAG);

        // Shows the loading view until the first response: the list, or the error view.
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();
        mBinding.titleBar.setTitle(title);
        mBinding.titleBar.setBackFinish(mActivity);

        initData();
        getData();

        // Pull-to-refresh restarts at page 1. mergeData then replaces both lists and the adapter
        // contents, so the items shown stay tappable until the page arrives.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                getData();
            }
        });
    }

    private void getData() {
        // The two null arguments are passed as they stand; only category, tag, size and page vary
        // here.
        ServerApi.liveList(null, categoryId, tag, null, size, current)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<ListDataBean<LiveBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ListDataBean<LiveBean>>> response) {
                        // A reply that arrives after the binding's refresh layout is gone is
                        // dropped.
                        if (mBinding.refreshLayout == null) {
                            return;
                        }
                        loadingLayout.showContent();
                        mergeData(response.body().data.getRecords());
                        mBinding.refreshLayout.finishRefresh();
                        multipleAdapter.getLoadMoreModule().loadMoreComplete();
                        // Load more stays on until the last page has loaded: with 3 pages, current
                        // 2 keeps it on and current 3 turns it off.
                        multipleAdapter.getLoadMoreModule().setEnableLoadMore(response.body().data.getPages() != current);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ListDataBean<LiveBean>>> response) {
                        super.onError(response);
                        LogUtils.e(response.getException().getMessage());
                        // A failed later page ends the load-more and asks that page again; a
                        // failed first load shows the error view.
                        mBinding.refreshLayout.finishRefresh(false);
                        if (current > 1) {
                            current = current - 1;
                            multipleAdapter.getLoadMoreModule().loadMoreFail();
                        } else if (list.isEmpty()) {
                            loadingLayout.showError();
                        }
                    }
                });
    }

    /**
     * list and multiples grow in the same order, so an adapter position maps to the same index in
     * list. Page 1 replaces the lists and the adapter data, and later pages append to them.
     */
    private void mergeData(List<LiveBean> data) {
        // Page 1 clears both lists first, so a refresh never shows duplicates.
        if (current == 1) {
            list.clear();
            multiples.clear();
        }
        list.addAll(data);
        List<LiveMultipleBean> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            temp.add(new LiveMultipleBean(data.get(i)));
        }
        multiples.addAll(temp);
        if (current == 1) {
            multipleAdapter.setList(temp);
        } else {
            multipleAdapter.addData(temp);
        }

    }

    private void initData() {
        // The adapter starts empty, and mergeData fills it from the first response.
        multipleAdapter = new LiveAdapter(new ArrayList<>());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.recyclerView.setAdapter(multipleAdapter);
        multipleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, no extra page is loaded automatically.
        multipleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and onError lowers it again if
                // that page fails.
                current++;
                getData();
            }

        });

        multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen reads this same list from the application, so the index passed
                // below refers to it.
                BaseApplication.getApplication().setLiveList(list);
                LogUtils.e(getPosition(multiples.get(position).getLive()));
                LiveDetailActivity.start(mActivity, getPosition(multiples.get(position).getLive()), true);
            }
        });
    }

    /**
     * Linear search by equals that returns the first matching index, or 0 if there is none.
     * Because list and multiples are parallel, this is normally the tapped adapter position,
     * except that equal items resolve to the first match.
     */
    private int getPosition(LiveBean item) {
        for (int i = 0; i < list.size(); i++) {
            if (item.equals(list.get(i))) {
                return i;
            }
        }
        return 0;
    }
}
