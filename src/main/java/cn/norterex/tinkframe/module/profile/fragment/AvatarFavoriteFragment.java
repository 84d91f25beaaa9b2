/*
 * Shows the user's favorited avatars as a three-column image grid. onViewCreated puts the list
 * behind a LoadingLayout, builds the adapter in initList and loads one page in getData. The
 * getData callback appends the records and shows content, empty or error. Tapping an image shares
 * the whole loaded list through the application and opens the avatar detail at that position.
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
import cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.profile.viewModel.FollowerFragmentViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AvatarFavoriteFragment extends BaseFragment {

    private static final String TYPE = "TYPE";
    private FollowerFragmentViewModel mViewModel;
    private String mType;
    private BaseQuickAdapter<AvatarBean, BaseViewHolder> adapter;
    private List<AvatarBean> avatars = new ArrayList<>();
    private LoadingLayout loadingLayout;
    private FragmentFavoriteBinding mBinding;
    /**
     * Page size and page number sent with the request. current stays 1 in this class, so only one
     * page of 30 favorites is requested.
     */
    private int size = 30;
    private int current = 1;

    public static AvatarFavoriteFragment newInstance(String type) {
        AvatarFavoriteFragment fragment = new AvatarFavoriteFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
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
        // Wrapping comes before initList and getData, so the loading view is up before the request
        // starts.
        loadingLayout  = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        initList();
        getData();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_avatar) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AvatarBean image) {
                // Each cell only loads the image URL; there is no other text or per-item state.
                ImageLoader.avatar(baseViewHolder.getView(R.id.riv_image), image.getUrl());
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the adapter's entire current list, so position
                // indexes into the same data the tap came from.
                BaseApplication.getApplication().setAvatarList((List<AvatarBean>) adapter.getData());
                AvatarBean avatarBean = (AvatarBean)adapter.getData().get(position);
                AvatarDetailActivity.start(mActivity, position, avatarBean.getId());
            }
        });

        // Starts on the empty avatars list; records arrive later through addData.
        adapter.setList(avatars);
        // Three columns, so a full page of 30 records fills ten rows.
        mBinding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ServerApi.avatarFavorites(size, current).execute(new EncryptCallback<BaseResponse<ListDataBean<AvatarBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<AvatarBean>>> response) {
                LogUtils.e(response.body().data);
                // Appends the new records rather than replacing the shown rows.
                adapter.addData(response.body().data.getRecords());
                // The empty view appears only for an empty first page; otherwise the content is
                // shown, even when no new records arrived.
                if (current == 1 && response.body().data.getRecords().size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public void onError(Response<BaseResponse<ListDataBean<AvatarBean>>> response) {
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                // A failed request replaces the grid with the error view.
                loadingLayout.showError();
            }
        });
    }



}
