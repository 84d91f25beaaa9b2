/*
 * Shows the user's favorited 3D live wallpapers as a three-column thumbnail grid, loaded from the
 * server. onViewCreated wraps the list in a loading layout, builds the adapter, and then requests
 * one page. The success callback appends the returned records to the adapter and switches the
 * layout to content or empty. Tapping a thumbnail hands the adapter's whole list to the
 * application object and opens the detail screen at that index.
 */
package cn.norterex.tinkframe.module.profile.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dDetailActivity;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Live3dFavoriteFragment extends BaseFragment {
    /**
     * Bundle key that newInstance writes and onCreate reads back into mType.
     */
    private static final String TYPE = "TYPE";
    private String mType;
    private FollowerFragmentViewModel mViewModel;
    private FragmentFavoriteBinding mBinding;
    private List<Live3dBean> wallpapers = new ArrayList<>();
    private BaseQuickAdapter<Live3dBean, BaseViewHolder> adapter;
    private LoadingLayout loadingLayout;
    /**
     * Page size and page number sent with the favorites request; current also decides whether an
     * empty reply shows the empty state.
     */
    private int size = 30;
    private int current = 1;

    public static Live3dFavoriteFragment newInstance(String type) {
        Live3dFavoriteFragment fragment = new Live3dFavoriteFragment();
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
        // The wrapped RecyclerView stays hidden behind the loading view until a callback picks the
        // content, empty or error state.
        loadingLayout = LoadingLayout.wrap(mBinding.rvList);
        loadingLayout.showLoading();
        initList();
        getData();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<Live3dBean, BaseViewHolder>(R.layout.item_wallpaper) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, Live3dBean live3dBean) {
                ImageView riv_image = baseViewHolder.getView(R.id.riv_image);
                ImageLoader.live(riv_image,live3dBean.getThumbnail());
            }
        };
        adapter
            .setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(
                    @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The full adapter list is stored on the application so the detail activity
                    // can use the same items, and position indexes into that list.
                    BaseApplication.getApplication().setLive3dList((List<Live3dBean>) adapter.getData());
                    Live3dDetailActivity.start(mActivity, position, false);
                }
            });
        // The adapter starts on the empty wallpapers list; later pages arrive through addData in
        // the success callback.
        adapter.setList(wallpapers);
        mBinding.rvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.rvList.setAdapter(adapter);
    }

    private void getData() {
        // Sends size 30 and page 1; the reply wraps the records in a ListDataBean inside a
        // BaseResponse.
        ServerApi.live3dFavorites(size, current).execute(new EncryptCallback<BaseResponse<ListDataBean<Live3dBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ListDataBean<Live3dBean>>> response) {
                LogUtils.e(response.body().data);
                // Records are appended rather than replacing the list, so each response adds to
                // what is already shown.
                adapter.addData(response.body().data.getRecords());
                // The empty state appears only when the first page has no records, for example
                // current 1 with 0 records; any non-empty reply shows the grid.
                if (current==1 && response.body().data.getRecords().size()==0){
                    loadingLayout.showEmpty();
                }else {
                    loadingLayout.showContent();
                }
            }
            @Override
            public void onError(Response<BaseResponse<ListDataBean<Live3dBean>>> response) {
                // The base EncryptCallback handling runs first, then the exception message is
                // logged and the error view replaces the list.
                super.onError(response);
                LogUtils.e(response.getException().getMessage());
                loadingLayout.showError();
            }
        });
    }
}
