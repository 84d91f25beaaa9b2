/*
 * Shows search results as a three-column grid of WallpaperBean records, loaded from the server in
 * pages of 30 for the keyword kept by the application. onViewCreated prepares the grid and fetches
 * page 1. The load-more listener fetches each following page, and every response is passed to
 * mergeData, which feeds two parallel lists and the adapter. A SearchEvent resets that state and
 * fetches page 1 again. Tapping a cell saves the accumulated list in the application and opens the
 * detail screen at the tapped record's index.
 */
package cn.norterex.tinkframe.module.category.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.FragmentResultListBinding;
import cn.norterex.tinkframe.event.SearchEvent;
import cn.norterex.tinkframe.module.category.viewModel.ResultFragmentViewModel;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.adapter.WallpaperAdapter;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperMultipleBean;
import cn.norterex.tinkframe.server.ServerApi;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultWallpaperFragment extends BaseFragment {

    private ResultFragmentViewModel mViewModel;
    private WallpaperAdapter multipleAdapter;
    private FragmentResultListBinding mBinding;
    /**
     * Wrapped rows in the adapter's order, so an adapter position is also an index here; it is
     * filled and cleared alongside list.
     */
    private List<WallpaperMultipleBean> multiples = new ArrayList<>();
    /**
     * Plain records from all pages loaded for the current keyword, in server order; passed to the
     * detail screen and searched by getPosition.
     */
    private List<WallpaperBean> list = new ArrayList<>();
    private String keyword;

    /**
     * Number of records per request; current is the 1-based page last requested, raised by
     * load-more and lowered when that page fails.
     */
    private int size = 30;
    private int current = 1;
    private LoadingLayout loadingLayout;


    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(ResultFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_result_list, 2, mViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment receives search events from this call until the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        mBinding = (FragmentResultListBinding) getBinding();
        // The loading layout wraps the refresh layout, so its loading, empty and content states
        // replace the grid while data is missing.
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();
        keyword = BaseApplication.getApplication().getKeyword();

        initList();
        getData();
    }

    private void initList() {

        multipleAdapter = new WallpaperAdapter(new ArrayList<>());

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));

        mBinding.recyclerView.setAdapter(multipleAdapter);


        multipleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, load-more does not start on its own when the first page is too short to
        // fill the screen.
        multipleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before getData so the next page is fetched; onError restores
                // it when the request fails.
                current++;
                getData();
            }
        });


        multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the whole accumulated list via the application
                // together with the tapped record's index in it.
                BaseApplication.getApplication().setWallpaperList(list);
                WallpaperDetailActivity.start(mActivity, getPosition(multiples.get(position).getWallpaper()), false);
            }
        });

    }

    private void getData() {
        // Tagging with this fragment lets cancelTag in searchEvent cancel the request. Only the
        // keyword is passed as a filter, requesting page current of size records.
        ServerApi.wallpaperList(null, null, keyword, null, size, current).tag(this).execute(new EncryptCallback<BaseResponse<ListDataBean<WallpaperBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                LogUtils.e(response.body().data.getRecords());
                // The empty view is used only when page 1 comes back with no records; an empty
                // later page keeps the loaded content.
                if (current == 1 && response.body().data.getRecords().size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
                mergeData(response.body().data.getRecords());

                mBinding.refreshLayout.finishRefresh();

                multipleAdapter.getLoadMoreModule().loadMoreComplete();
                // Load-more is turned off once the loaded page equals the page count: with
                // getPages() returning 4, pages 1 to 3 keep it on and page 4 turns it off.
                multipleAdapter.getLoadMoreModule().setEnableLoadMore(response.body().data.getPages() != current);
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // A failed later page leaves the earlier results on screen and ends the load-more in
                // a retry, which asks that page again. Only a failed first page shows the empty view.
                if (current == 1) {
                    loadingLayout.showEmpty();
                } else {
                    current--;
                }
                multipleAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    /**
     * Appends a page to list and, wrapped in WallpaperMultipleBean, to multiples. Page 1 replaces
     * the adapter's data and later pages are added after it, so adapter rows, multiples and list
     * line up index by index as long as both lists are empty when page 1 arrives, which the new
     * fields and the clears in searchEvent ensure.
     */
    private void mergeData(List<WallpaperBean> wallpapers) {

        list.addAll(wallpapers);

        List<WallpaperMultipleBean> newData = new ArrayList<>();
        for (int i = 0; i < wallpapers.size(); i++) {
            newData.add(new WallpaperMultipleBean(wallpapers.get(i)));
        }

        multiples.addAll(newData);


        if (current == 1) {
            multipleAdapter.setList(newData);
        } else {
            multipleAdapter.addData(newData);
        }
    }

    /**
     * Returns the index of the first record in list equal to item, found by a linear scan, or 0 if
     * there is none, which opens the detail screen at the first record. Since list and multiples
     * are filled in the same order, a tap at position 31 normally yields 31.
     */
    private int getPosition(WallpaperBean item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Runs on the main thread, so it may update the views; the keyword is taken from the
     * application, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent searchEvent) {
        keyword = BaseApplication.getApplication().getKeyword();
        LogUtils.e(keyword);
        // An empty keyword clears the grid and shows the empty view without requesting anything.
        if (keyword.equals("")){
            list.clear();
            multiples.clear();
            multipleAdapter.setList(new ArrayList<>());
            loadingLayout.showEmpty();
            return;
        }
        // A request of the earlier keyword still on its way is cancelled, so its answer cannot
        // join the new results.
        OkGo.getInstance().cancelTag(this);
        // Back at page 1, mergeData replaces the adapter data and onSuccess can show the empty
        // view if nothing matches.
        current = 1;
        list.clear();
        multiples.clear();
        multipleAdapter.setList(new ArrayList<>());
        loadingLayout.showLoading();

        // The grid is scrolled to the top so new results are not shown at the old offset.
        mBinding.recyclerView.scrollToPosition(0);
        getData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so a newly created view can register again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this);
    }
}
