/*
 * Favorite wallpapers tab that requests one page of favorites and shows them as a three-column
 * thumbnail grid. onViewCreated wraps the list in a LoadingLayout set to loading, builds the
 * adapter over the wallpapers list, then sends the request. The callback appends the records and
 * switches the layout to empty, content or error. Tapping a cell hands the adapter's whole list to
 * the application object, then opens the detail screen at that position.
 */
package cn.norterex.tinkframe.module.profile.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.core.view.LoadingLayout;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseApplication;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.databinding.FragmentFavoriteBinding;
import cn.norterex.tinkframe.module.profile.viewModel.FollowerFragmentViewModel;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of favorited wallpapers, as the other favorite tabs: one page from the server, with the
 * wrapping LoadingLayout switched between loading, empty, content and error.
 */
public class WallpaperFavoriteFragment extends BaseFragment {

    private static final String TYPE = "TYPE";
    /**
     * Read from the arguments in onCreate; it stays null when the fragment is built without
     * newInstance.
     */
    private String mType;
    private FollowerFragmentViewModel mViewModel;
    private FragmentFavoriteBinding mBinding;
    private List<WallpaperBean> wallpapers = new ArrayList<>();
    private BaseQuickAdapter<WallpaperBean, BaseViewHolder> adapter;
    private LoadingLayout loadingLayout;
    /**
     * Page size and page number sent with the request; for example, size 30 and current 1 ask for
     * the first 30 favorites.
     */
    private int size = 30;
    private int current = 1;

    public static WallpaperFavoriteFragment newInstance(String type) {
        WallpaperFavoriteFragment fragment = new WallpaperFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(FollowerFragmentViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_favorite, 2, mViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentFavoriteBinding) getBinding();
        // The wrap must happen before showLoading and before any response arrives, because the
        // callback switches this layout's states.
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        initList();
        // initList runs first so the adapter exists when the callback calls addData.
        getData();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WallpaperBean wallpaperBean) {
                // ImageLoader gets the wallpaper url together with the thumbnail suffix, so the
                // grid never loads the plain url itself.
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image), wallpaperBean.getUrl(), "?imageMogr2/thumbnail/200x/interlace/0");
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen gets the list through the application object, not the intent.
                // It must be set before start, and it is the adapter's current data, so position
                // points at the tapped wallpaper.
                BaseApplication.getApplication().setWallpaperList((List<WallpaperBean>) adapter.getData());
                WallpaperDetailActivity.start(mActivity, position, false);
            }
        });
        adapter.setList(wallpapers);
        // Three columns, so a full page of 30 records fills ten rows.
        mBinding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ServerApi.wallpaperFavorites(size, current).execute(new EncryptCallback<BaseResponse<ListDataBean<WallpaperBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                LogUtils.e(response.body().data);
                // addData appends to what is already shown instead of replacing it.
                adapter.addData(response.body().data.getRecords());
                // Empty is shown only for an empty first page. For example, current 1 with 0
                // records shows empty, and current 1 with 12 records shows content. An empty later
                // page still shows content, because earlier records remain.
                if (current == 1 && response.body().data.getRecords().size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                // super.onError runs first; then the message is logged and the error view replaces
                // loading or content.
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                loadingLayout.showError();
            }
        });
    }
}
