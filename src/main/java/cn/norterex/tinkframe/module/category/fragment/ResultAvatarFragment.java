/*
 * Shows paged avatar-album search results for the keyword held by the application object. On view
 * creation, it registers for SearchEvent, shows a loading state, sets up a list with automatic
 * load-more and requests page 1 of 30 records. Each success wraps the records in
 * AvatarAlbumMultipleBean rows, replacing the list on page 1 and appending on later pages, and
 * turns load-more off once the last page arrives. A SearchEvent rereads the keyword and either
 * empties the list for a blank keyword or cancels pending requests and restarts from page 1.
 * current is the shared page cursor: load-more raises it before requesting, and a failed later
 * page lowers it back.
 */
package cn.norterex.tinkframe.module.category.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import cn.norterex.tinkframe.module.avatar.adapter.AvatarAlbumAdapter;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumMultipleBean;
import cn.norterex.tinkframe.module.category.viewModel.ResultFragmentViewModel;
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

public class ResultAvatarFragment extends BaseFragment {

    private ResultFragmentViewModel mViewModel;
    private String keyword;
    private FragmentResultListBinding mBinding;
    /**
     * Raw records of every page loaded for the current keyword; cleared on each new search.
     */
    private List<AvatarAlbumBean> list = new ArrayList<>();
    /**
     * Wrapped rows for every loaded page, kept in step with list.
     */
    private List<AvatarAlbumMultipleBean> multiples = new ArrayList<>();

    /**
     * Records per page sent with each request.
     */
    private int size = 30;
    /**
     * One-based page to request next; page 1 means the adapter's contents are replaced rather than
     * extended.
     */
    private int current = 1;

    private LoadingLayout loadingLayout;
    private AvatarAlbumAdapter multipleAdapter;

    @Override
    protected void initViewModel() {
        //ViewModel的生命周期和Activity绑定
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
        // Registered here and unregistered in onDestroyView, once per view.
        EventBus.getDefault().register(this);

        mBinding = (FragmentResultListBinding) getBinding();
        // Wraps the refresh layout so one view can switch between loading, empty and content
        // states.
        loadingLayout = LoadingLayout.wrap(mBinding.refreshLayout);
        loadingLayout.showLoading();

        // The keyword comes from the application-wide value rather than from arguments.
        keyword = BaseApplication.getApplication().getKeyword();

        initList();

        getData();
    }

    private void initList() {
        // Starts empty; mergeData fills it once the first page arrives.
        multipleAdapter = new AvatarAlbumAdapter(new ArrayList<>());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(multipleAdapter);

        // Load-more fires by itself when the list end is reached, but not while the first page is
        // too short to fill the screen.
        multipleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        multipleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        multipleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request; onError steps it back if that page fails.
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

    private void getData() {
        LogUtils.e(keyword);
        // Filters other than the keyword are null. Tagging with this fragment lets searchEvent
        // cancel the request through OkGo's cancelTag.
        ServerApi.avatarAlbumList(null, null, keyword, null, size, current)
                .tag(this)
                .execute(new EncryptCallback<BaseResponse<ListDataBean<AvatarAlbumBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                        LogUtils.e(response.body().data);
                        // The empty state appears only when page 1 has no records; an empty later
                        // page still shows content.
                        if (current == 1 && response.body().data.getRecords().size() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }

                        //合并分页数据，处理加载更多
                        mergeData(response.body().data.getRecords());

                        // Ends any pull-to-refresh indicator along with the load-more state just
                        // below.
                        mBinding.refreshLayout.finishRefresh();
                        multipleAdapter.getLoadMoreModule().loadMoreComplete();
                        // For example, with 3 pages, loading pages 1 and 2 keeps load-more on, and
                        // loading page 3 turns it off.
                        if (response.body().data.getPages() == current) {
                            multipleAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        } else {
                            multipleAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ListDataBean<AvatarAlbumBean>>> response) {
                        super.onError(response);
                        LogUtils.e(response.getException().getMessage());
                        // A failure on a later page leaves the rows already loaded on screen and ends the
                        // load-more in a retry, which asks that page again.
                        if (current == 1) {
                            // A failed first page has nothing to show, so the empty state replaces
                            // the loading view.
                            loadingLayout.showEmpty();
                        } else {
                            current--;
                        }
                        // Puts load-more into its failed state.
                        multipleAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    private void mergeData(List<AvatarAlbumBean> records) {
        // list keeps every record, while beans holds only this page's rows, which suits both the
        // replace and the append path below.
        list.addAll(records);
        List<AvatarAlbumMultipleBean> beans = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            beans.add(new AvatarAlbumMultipleBean(records.get(i)));
        }

        multiples.addAll(beans);
        // Page 1 replaces the adapter's rows, so a new search never shows rows from the previous
        // keyword.
        if (current == 1) {
            multipleAdapter.setList(beans);
        } else {
            multipleAdapter.addData(beans);
        }
    }

    /**
     * Delivered on the main thread, so the adapter and layout updates below run where views may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent event) {
        keyword = BaseApplication.getApplication().getKeyword();
        LogUtils.e(keyword);
        // A blank keyword clears everything and sends no request; current is left as is, and the
        // next search resets it to 1.
        if (keyword.equals("")) {
            list.clear();
            multiples.clear();
            multipleAdapter.setList(new ArrayList<>());
            loadingLayout.showEmpty();
            return;
        }
        // A request of the earlier keyword still on its way is cancelled, so its answer cannot
        // take the new search's place.
        OkGo.getInstance().cancelTag(this);
        // The reset happens after the cancel and before the request, so the new search starts at
        // page 1 with an empty list.
        current = 1;
        list.clear();
        multiples.clear();
        multipleAdapter.setList(new ArrayList<>());
        loadingLayout.showLoading();
        // Jumps to the top so the new results start at the first row.
        mBinding.recyclerView.scrollToPosition(0);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so a recreated view registers again
        // without a double registration.
        EventBus.getDefault().unregister(this);
    }
}
