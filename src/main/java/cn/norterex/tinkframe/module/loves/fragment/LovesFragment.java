/*
 * Shows a paged list of wallpaper albums from ServerApi.wallpaperAlbumList in a RecyclerView
 * inside a pull-to-refresh layout. onViewCreated wraps the refresh layout in a LoadingLayout,
 * attaches the adapter, installs refresh and load-more listeners, and then loads page 1. Both
 * listeners change the shared page counter current before calling getData. getData's callback
 * reads the same counter to decide whether to replace or append the adapter's list. On failure it
 * steps the counter back.
 */
package cn.norterex.tinkframe.module.loves.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.FragmentLovesBinding;
import cn.norterex.tinkframe.module.loves.adapter.LovesAdapter;
import cn.norterex.tinkframe.module.loves.bean.WallpaperAlbumBean;
import cn.norterex.tinkframe.module.loves.viewModel.LoveFragmentViewModel;
import cn.norterex.tinkframe.server.ServerApi;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LovesFragment extends BaseFragment{
    private List<WallpaperAlbumBean> albumList = new ArrayList<>();
    /**
     * Number of albums asked for per page; current is the 1-based page number, and page 1 means
     * the adapter's list is replaced rather than extended.
     */
    private int size = 15;
    private int current = 1;
    private LovesAdapter wallpaperAdapter;
    /**
     * Wraps refreshLayout in onViewCreated so the screen can switch between the loading, content
     * and error views.
     */
    private LoadingLayout loadingLayout;
    private FragmentLovesBinding mBinding;

    private LoveFragmentViewModel mViewModel;


    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(LoveFragmentViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Uses the fragment_loves layout with mViewModel bound under binding variable id 4.
        return new DataBindingConfig(R.layout.fragment_loves, 4, mViewModel);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base binding is cast to the generated type to reach refreshLayout and recyclerView.
        mBinding=(FragmentLovesBinding)getBinding();
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        // The loading view stays up until the first successful response shows the content, or
        // until a first-page failure with no data shows the error view.
        loadingLayout.showLoading();
        // The adapter starts from albumList; later pages reach it through setList and addData, not
        // through this field.
        wallpaperAdapter = new LovesAdapter(albumList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(wallpaperAdapter);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1, so the response replaces everything loaded
                // so far.
                current = 1;
                getData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again on failure, so a
                // failed page 3 turns current back into 2 and the next load-more asks for 3 again.
                current++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // Both filter arguments are empty strings, and the request is tagged with the host
        // activity.
        ServerApi.wallpaperAlbumList("", "", size, current).tag(mActivity).execute(new EncryptCallback<BaseResponse<ListDataBean<WallpaperAlbumBean>>>() {
            
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<WallpaperAlbumBean>>> response) {
                loadingLayout.showContent();
                // Both indicators are finished whichever gesture started the request, since only
                // one of them is active at a time.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // After a refresh current is 1, so setList replaces the data; the next load-more
                // makes it 2, so addData appends.
                if (current == 1) {
                    wallpaperAdapter.setList(response.body().data.getRecords());
                } else {
                    wallpaperAdapter.addData(response.body().data.getRecords());
                }
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<WallpaperAlbumBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // Passing false ends both indicators in their failed state.
                mBinding.refreshLayout.finishRefresh(false);
                mBinding.refreshLayout.finishLoadMore(false);
                // A failed later page is asked again by the next pull; a failed first load shows
                // the error view.
                if (current > 1) {
                    current = current - 1;
                } else if (wallpaperAdapter.getData().isEmpty()) {
                    loadingLayout.showError();
                }
            }
        });
    }


}
