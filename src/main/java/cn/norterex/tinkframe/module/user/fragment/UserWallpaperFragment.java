/*
 * Loads one page of a user's wallpapers from the server and shows them as thumbnails in a
 * three-column grid. onViewCreated wraps the list in a LoadingLayout, builds the adapter in
 * initList and then calls getData. The getData callback appends the returned records and switches
 * the LoadingLayout to empty, content or error. Tapping an image stores the adapter's whole list
 * on the application object and opens the wallpaper detail screen at that position.
 */
package cn.norterex.tinkframe.module.user.fragment;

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
 * 壁纸列表
 */
public class UserWallpaperFragment extends BaseFragment {
    private FragmentFavoriteBinding mBinding;
    private FollowerFragmentViewModel mViewModel;
    /**
     * Starts empty and becomes the adapter's list in initList; fetched records arrive through
     * adapter.addData.
     */
    private List<WallpaperBean> wallpapers = new ArrayList<>();
    private BaseQuickAdapter<WallpaperBean, BaseViewHolder> adapter;
    private LoadingLayout loadingLayout;
    private int size = 30;
    /**
     * Page size and page number of the request; only a first page with zero records counts as
     * empty.
     */
    private int current = 1;
    private static final String USER_ID = "USER_ID";
    private String userId;

    /**
     * Stores the user id in the arguments Bundle so Android restores it when it recreates the
     * fragment.
     */
    public static UserWallpaperFragment newInstance(String userId) {
        UserWallpaperFragment fragment = new UserWallpaperFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(FollowerFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userId stays null and is passed as null to the request.
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_favorite, 2, mViewModel);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentFavoriteBinding) getBinding();
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        // initList runs before getData because the success callback appends to adapter and
        // switches loadingLayout.
        initList();
        getData();
    }

    private void initList() {
        (adapter = new BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, WallpaperBean wallpaperBean) {
                // Each cell loads the wallpaper URL with a fixed query suffix passed to
                // ImageLoader as a separate argument.
                ImageLoader.wallpaper(baseViewHolder.getView(R.id.riv_image), wallpaperBean.getUrl(), "?imageMogr2/thumbnail/200x/interlace/0");
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the same adapter list that is stored here, so the detail
                // screen's position and the stored list line up; the unchecked cast holds because
                // the adapter is typed to WallpaperBean.
                BaseApplication.getApplication().setWallpaperList((List<WallpaperBean>) adapter.getData());
                WallpaperDetailActivity.start(mActivity, position, false);
            }
        });
        adapter.setList(wallpapers);
        mBinding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ServerApi.wallpaperList(userId, null, null, null, size, current).execute(new EncryptCallback<BaseResponse<ListDataBean<WallpaperBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                LogUtils.e(response.body().data);
                adapter.addData(response.body().data.getRecords());
                // Empty view only when the first page has no records; otherwise the grid is shown.
                if (current == 1 && response.body().data.getRecords().size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<WallpaperBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // On failure the error state is shown, and records already added are kept.
                loadingLayout.showError();
            }
        });
    }
}
