/*
 * Shows wallpapers for one category and tag in a three-column grid, loaded 30 per page. getData
 * asks for page current, and mergeData either restarts or extends two lists kept in step: the
 * plain wallpapers and their grid wrappers. Scrolling to the end raises current and loads the next
 * page, and pull-to-refresh goes back to page 1. Tapping a cell stores the plain list in
 * BaseApplication and opens the detail screen at that wallpaper's index in it.
 */
package cn.norterex.tinkframe.module.wallpaper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.ActivityWallpaperListBinding;
import cn.norterex.tinkframe.module.wallpaper.adapter.WallpaperAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperMultipleBean;
import cn.norterex.tinkframe.module.wallpaper.viewModel.WallpaperListViewModel;
import cn.norterex.tinkframe.server.ServerApi;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 壁纸列表
 */
public class WallpaperListActivity extends BaseActivity {

    /**
     * Intent extra keys read back in onCreate.
     */
    private static final String TITLE = "TITLE";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String TAG = "TAG";
    private ActivityWallpaperListBinding mBinding;
    private WallpaperListViewModel mState;
    private WallpaperAdapter multipleAdapter;
    /**
     * The plain list is what the detail screen receives, and multiples holds the adapter's
     * wrappers. Both hold the same wallpapers in the same order.
     */
    private List<WallpaperBean> list = new ArrayList<>();
    private List<WallpaperMultipleBean>multiples = new ArrayList<>();
    /**
     * Page size and 1-based page number. current is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int size = 30;
    private int current = 1;
    private String title, categoryId, tag;
    private LoadingLayout loadingLayout;

    public static void start(Context context, String title, String categoryId, String tag) {
        Intent intent = new Intent(context, WallpaperListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(TAG, tag);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(WallpaperListViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_wallpaper_list, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ((ActivityWallpaperListBinding) getBinding());
        title = getIntent().getStringExtra(TITLE);
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        tag = getIntent().getStringExtra(TAG);
        // Wraps the refresh layout so it can switch between the loading, content and error views.
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();
        mBinding.titleBar.setTitle(title);
        mBinding.titleBar.setBackFinish(mActivity);
        initData();
        // Runs after initData because the response callback uses multipleAdapter.
        getData();
        // Pull-to-refresh restarts from page 1, so mergeData rebuilds both lists instead of
        // appending. The items shown stay tappable until then.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            current = 1;
            getData();
        });
    }

    private void getData() {
        // Asks for page current of size items, filtered by the category and tag from the intent.
        ServerApi.wallpaperList(null, categoryId, tag, null, size, current)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<ListDataBean<WallpaperBean>>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                        // Stops if the binding has no refresh layout by the time the answer
                        // arrives.
                        if (mBinding.refreshLayout == null) {
                            return;
                        }
                        loadingLayout.showContent();
                        mergeData(response.body().data.getRecords());
                        mBinding.refreshLayout.finishRefresh();
                        multipleAdapter.getLoadMoreModule().loadMoreComplete();
                        // Load-more stays on until current reaches the server's page count. For
                        // example, with 3 pages it switches off after page 3 loads.
                        multipleAdapter.getLoadMoreModule().setEnableLoadMore(response.body().data.getPages() != current);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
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
     * 合并数据
     */
    private void mergeData(List<WallpaperBean> wallpapers) {
        // list and multiples grow in the same order, one wrapper per wallpaper, so they stay the
        // same length. Page 1 starts them again.
        if (current == 1) {
            list.clear();
            multiples.clear();
        }
        list.addAll(wallpapers);
        List<WallpaperMultipleBean>works = new ArrayList<>();
        for (int i = 0; i < wallpapers.size(); i++) {
            works.add(new WallpaperMultipleBean(wallpapers.get(i)));
        }
        LogUtils.e("multiples："+multiples.size());
        multiples.addAll(works);

        if (current == 1) {
            // Page 1 replaces the adapter's data with just this batch, and later pages append to
            // it.
            multipleAdapter.setList(works);
        } else {
            multipleAdapter.addData(works);
        }
    }

    private void initData() {
        multipleAdapter = new WallpaperAdapter(new ArrayList<>());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.recyclerView.setAdapter(multipleAdapter);
        multipleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered when the first page does not fill the screen.
        multipleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            current++;
            getData();
        });

        multipleAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The detail screen reads its pages from the application, so the whole plain list is
            // handed over, not only the tapped item.
            BaseApplication.getApplication().setWallpaperList(list);
            // Maps the grid position to an index in list by looking up the wrapped wallpaper
            // there.
            WallpaperDetailActivity.start(mActivity, getPosition(multiples.get(position).getWallpaper()),false);
        }));
    }

    private int getPosition(WallpaperBean wallpaperBean){
        for (int i = 0; i < list.size(); i++) {
            // The first equal entry wins. If none matches, 0 is returned and the detail screen
            // opens at the first wallpaper.
            if (list.get(i).equals(wallpaperBean)){
                return i;
            }
        }
        return 0;
    }
}
