/*
 * Lists avatar albums for one category and tag as a paged, pull-to-refresh list. start passes
 * title, category id and tag through the intent. onCreate wraps the refresh layout in a
 * LoadingLayout and builds the adapter with auto load-more. It then calls getAdList when the
 * list-ad setting is 1, or otherwise requests the first page with getData. getData fetches pages
 * of 30 using the 1-based current page, and mergeData appends each page to list and multiples and
 * either replaces or extends the adapter's rows. Refresh resets current to 1 and clears both
 * lists, load-more increments it, and a failed load-more steps it back.
 */
package cn.norterex.tinkframe.module.avatar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.ActivityAvatarAlbumBinding;
import cn.norterex.tinkframe.module.avatar.adapter.AvatarAlbumAdapter;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumMultipleBean;
import cn.norterex.tinkframe.module.avatar.viewModel.AvatarAlbumViewModel;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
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

public class AvatarAlbumActivity extends BaseActivity {

    /**
     * Intent extra keys written by start and read back in onCreate; the tag value is passed
     * unchanged to every list request.
     */
    private static final String TITLE = "TITLE";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private static final String TAG = "TAG";

    public static void start(Context context, String title, String id, String tag) {
        Intent intent = new Intent(context, AvatarAlbumActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CATEGORY_ID, id);
        intent.putExtra(TAG, tag);
        context.startActivity(intent);
    }

    private ActivityAvatarAlbumBinding mBinding;
    private AvatarAlbumViewModel mViewModel;

    /**
     * list keeps every loaded AvatarAlbumBean and multiples the matching wrapped rows, in load
     * order across pages; both are emptied on refresh so page 1 starts fresh.
     */
    private List<AvatarAlbumBean> list = new ArrayList<>();
    private List<AvatarAlbumMultipleBean> multiples = new ArrayList<>();
    private AvatarAlbumAdapter multipleAdapter;

    private LoadingLayout loadingLayout;
    private String title;
    private String categoryId;
    private String tag;
    /**
     * size is the page size sent with every request; current is the 1-based page number, raised
     * before a load-more request and lowered again if that request fails.
     */
    private int size = 30;
    private int current = 1;

    /**
     * showAd is fixed once in onCreate from the app config; adIndex is only reset to 0 on refresh.
     */
    private boolean showAd = false;
    private int adIndex = 0;


    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(AvatarAlbumViewModel.class);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_avatar_album, 4, mViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityAvatarAlbumBinding) getBinding();
        title = getIntent().getStringExtra(TITLE);
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        tag = getIntent().getStringExtra(TAG);

        // The refresh layout is placed inside a LoadingLayout that switches between loading,
        // content and error views; it stays in the loading state until the first page arrives or
        // fails.
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();

        mBinding.titleBar.setTitle(title);
        mBinding.titleBar.setBackFinish(mActivity);
        // Only a list-ad config value of exactly 1 turns ads on; any other value, including 0,
        // leaves them off.
        showAd = BaseApplication.getApplication().getConfig().getListAd() == 1;
        initData();

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging and both caches before asking for page 1, so mergeData
                // takes its current == 1 path and replaces the adapter rows instead of appending
                // to them.
                current = 1;
                list.clear();
                multiples.clear();
                if (showAd) {
                    adIndex = 0;
                    getData();
                } else {
                    getData();
                }
            }
        });
        if (showAd) {
            getAdList();
        } else {
            getData();
        }
    }

    private void getData() {
        LogUtils.e(categoryId);
        ServerApi.avatarAlbumList(null, categoryId, tag, null, size, current)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<ListDataBean<AvatarAlbumBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                        // If the refresh layout reference is null, the response is dropped without
                        // touching any view or the load-more state.
                        if (mBinding.refreshLayout == null) {
                            return;
                        }
                        loadingLayout.showContent();
                        mergeData(response.body().data.getRecords());
                        mBinding.refreshLayout.finishRefresh();
                        multipleAdapter.getLoadMoreModule().loadMoreComplete();
                        // Load-more stays on until the page just loaded equals the total page
                        // count: with 3 pages, loading page 2 leaves it on and loading page 3
                        // turns it off.
                        multipleAdapter.getLoadMoreModule().setEnableLoadMore(response.body().data.getPages() != current);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                        super.onError(response);
                        LogUtils.e(response.getException().getMessage());
                        // A failed page ends the refresh and the load-more and is asked again on
                        // the next load-more; a failed first load shows the error view.
                        mBinding.refreshLayout.finishRefresh(false);
                        multipleAdapter.getLoadMoreModule().loadMoreFail();
                        if (current > 1) {
                            // Example: loading page 3 fails, current drops back to 2, and the next
                            // load-more raises it to 3 and asks for the same page again.
                            current = current - 1;
                        } else if (multipleAdapter.getData().isEmpty()) {
                            loadingLayout.showError();
                        }
                    }
                });

    }

    /**
     * Wraps each album of one page in an AvatarAlbumMultipleBean, keeping list and multiples in
     * step with what the adapter shows.
     */
    private void mergeData(List<AvatarAlbumBean> albums) {
        list.addAll(albums);

        List<AvatarAlbumMultipleBean> temp = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            temp.add(new AvatarAlbumMultipleBean(albums.get(i)));
        }
        LogUtils.e("multiples：" + multiples.size());
        multiples.addAll(temp);
        // Only the new page goes to the adapter: on page 1 it replaces all rows, and on later
        // pages it is appended after the rows already shown.
        if (current == 1) {
            multipleAdapter.setList(temp);
        } else {
            multipleAdapter.addData(temp);
        }

    }

    private void initData() {
        // The adapter starts empty; rows only arrive through mergeData.
        multipleAdapter = new AvatarAlbumAdapter(new ArrayList<AvatarAlbumMultipleBean>());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(multipleAdapter);
        // Load-more fires automatically at the end of the list, but not when the first page does
        // not fill the screen.
        multipleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        multipleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request so getData asks for the next page;
                // onError lowers it again if that request fails.
                current++;
                getData();
            }
        });
        multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    private int getPosition(WallpaperBean item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return i;
            }
        }
        return 0;
    }

    private void getAdList() {

    }
}
