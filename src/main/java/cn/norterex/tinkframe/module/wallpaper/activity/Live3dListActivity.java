/*
 * Shows a three-column grid of live 3D wallpapers for one category and tag, fetched page by page.
 * getData requests page current with 30 items. mergeData replaces the lists on page 1 and appends
 * on later pages; pull-to-refresh resets to page 1, and the adapter's load-more advances the page.
 * Tapping an item stores the whole list in the application and opens the detail screen at that
 * item's index, which is how the detail screen finds its data.
 */
package cn.norterex.tinkframe.module.wallpaper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.ActivityLive3dListBinding;
import cn.norterex.tinkframe.module.wallpaper.adapter.Live3dAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dMultipleBean;
import cn.norterex.tinkframe.module.wallpaper.viewModel.Live3dListViewModel;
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

public class Live3dListActivity extends BaseActivity {
    private static final String TITLE = "TITLE";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String TAG = "TAG";
    private Live3dListViewModel mViewModel;
    private ActivityLive3dListBinding mBinding;
    /**
     * list and multiples grow in step, with one wrapper per bean in the same order, so an adapter
     * position also indexes list.
     */
    private List<Live3dBean> list = new ArrayList<>();
    private List<Live3dMultipleBean> multiples =new ArrayList<>();
    private Live3dAdapter multipleAdapter;
    private int size = 30;
    /**
     * 1-based page number; load-more bumps it before requesting, and onError steps it back when a
     * later page fails.
     */
    private int current = 1;
    private String categoryId;
    private String title;
    private String tag;
    private LoadingLayout loadingLayout;

    public static void start(Context context, String title, String categoryId, String tag) {
        Intent intent = new Intent(context, Live3dListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(TAG, tag);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(Live3dListViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_live3d_list, 4, mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityLive3dListBinding) getBinding();
        title = getIntent().getStringExtra(TITLE);
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        tag = getIntent().getStringExtra(TAG);
        loadingLayout= LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();
        mBinding.titleBar.setTitle(title);
        mBinding.titleBar.setBackFinish(mActivity);
        initData();
        getData();
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so mergeData replaces the lists and the adapter contents instead of
                // appending. The items shown stay until then, so a tap meanwhile still finds its item.
                current = 1;
                getData();
            }
        });
    }

    private void getData() {
        ServerApi.live3dList(categoryId,tag,null,size,current).tag(mActivity).execute(new EncryptCallback<BaseResponse<ListDataBean<Live3dBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<Live3dBean>>> response) {
                if (mBinding.refreshLayout == null) {
                    return;
                } else {
                    loadingLayout.showContent();
                    mergeData(response.body().data.getRecords());
                    mBinding.refreshLayout.finishRefresh();
                    multipleAdapter.getLoadMoreModule().loadMoreComplete();
                    // Load-more stays on until the page just loaded is the last one: with 3 pages
                    // in total, loading page 3 turns it off.
                    multipleAdapter.getLoadMoreModule().setEnableLoadMore(response.body().data.getPages() != current);
                }
            }
            @Override
            public void onError(Response<BaseResponse<ListDataBean<Live3dBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // A failed later page ends the load-more and asks that page again; a failed
                // first load shows the error view.
                mBinding.refreshLayout.finishRefresh(false);
                // A failed refresh while items are still shown keeps them and only ends the
                // refresh indicator.
                if (current > 1) {
                    current = current - 1;
                    multipleAdapter.getLoadMoreModule().loadMoreFail();
                } else if (list.isEmpty()) {
                    loadingLayout.showError();
                }
            }
        });
    }
    private void mergeData(List<Live3dBean> lives) {
        // Page 1 clears both lists, so a refresh replaces the items instead of appending to them.
        if (current == 1) {
            list.clear();
            multiples.clear();
        }
        list.addAll(lives);
        List<Live3dMultipleBean> multipleBean = new ArrayList<>();
        for (int i = 0; i < lives.size(); i++) {
            Live3dMultipleBean multiple=new Live3dMultipleBean(lives.get(i));
            multipleBean.add(multiple);
        }
        multiples.addAll(multipleBean);
        // setList replaces the adapter's contents; addData appends only the new page, so existing
        // rows keep their positions.
        if (current == 1) {
            multipleAdapter.setList(multipleBean);
        } else {
            multipleAdapter.addData(multipleBean);
        }
    }

    private void initData() {
        multipleAdapter = new Live3dAdapter(new ArrayList<Live3dMultipleBean>());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.recyclerView.setAdapter(multipleAdapter);
        // 是否自动加载更多
        multipleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // 当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        multipleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; onError undoes this increment if the request fails.
                current++;
                getData();
            }
        });
        multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen reads this list by index, so the list must be stored before
                // start, and the index must come from this same list.
                BaseApplication.getApplication().setLive3dList(list);
                Live3dDetailActivity.start(mActivity,getPosition(multiples.get(position).getLive()),true);
            }
        });
    }

    /**
     * Linear search by equals. It returns 0 when the item is absent, in which case the detail
     * screen opens the first item; with 60 items loaded, it makes at most 60 comparisons.
     */
    private int getPosition(Live3dBean item) {
        for (int i=0;i<list.size();i++){
            if (item.equals(list.get(i))){
                return i;
            }
        }
        return 0;
    }

}
