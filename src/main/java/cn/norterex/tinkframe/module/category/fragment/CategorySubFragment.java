/*
 * Shows the subcategories of one top-level category, whose code arrives in the "type" argument.
 * After the view is created, it requests that code's category list and fills a three-column grid.
 * It then builds a second grid of fixed color entries, whose set depends on the code. A tap opens
 * the list activity that matches the code: a category passes its name and id, and a color passes
 * its name as the title and as the last argument, with a null id.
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
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentCategorySubBinding;
import cn.norterex.tinkframe.module.avatar.activity.AvatarAlbumActivity;
import cn.norterex.tinkframe.module.category.bean.CategoryBean;
import cn.norterex.tinkframe.module.category.viewModel.CategorySubFragmentViewModel;
import cn.norterex.tinkframe.module.wallpaper.activity.Live3dListActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.LiveListActivity;
import cn.norterex.tinkframe.module.wallpaper.activity.WallpaperListActivity;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CategorySubFragment extends BaseFragment {


    private FragmentCategorySubBinding mBinding;

    private CategorySubFragmentViewModel mViewModel;

    private BaseQuickAdapter<CategoryBean, BaseViewHolder> adapter;

    /**
     * Appended to on each successful response; grid positions match indices in this list, and the
     * click handler relies on that.
     */
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Fixed color entries chosen by type in initColor; grid positions index into this list.
     */
    private List<CategoryBean> colors = new ArrayList<>();

    /**
     * Category code from the arguments; stays null when none were set, while the request, the
     * switches and equals calls below expect a value.
     */
    private String type;

    @Override
    protected void initViewModel() {
        //ViewModel的生命周期和Activity绑定
        mViewModel = getActivityScopeViewModel(CategorySubFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, so type is set before onViewCreated sends the request.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_category_sub, 4, mViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentCategorySubBinding) getBinding();

        // The request is sent after mBinding is stored, since both init methods called on success
        // write into the binding.
        ServerApi.category(type)
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<List<CategoryBean>>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<CategoryBean>>> response) {
                        categoryBeans.addAll(response.body().data);
                        // Order matters: initColor reassigns the adapter field, while the category
                        // grid keeps the adapter already set on it.
                        initCategory();
                        initColor();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CategoryBean>>> response) {
                        super.onError(response);
                        // Failures are only logged, so both grids stay empty.
                        LogUtils.e(response.getException().getMessage());
                    }
                });
    }

    private void initCategory() {

        // Both grids share the item_category layout: an image loaded from the bean's image URL and
        // the bean's name.
        adapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CategoryBean categoryBean) {
                ImageLoader.image(baseViewHolder.getView(R.id.riv_image), categoryBean.getImage());
                baseViewHolder.setText(R.id.tv_name, categoryBean.getName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The code picks the target screen; a code outside these four makes the tap do
                // nothing.
                switch (type) {
                    case "WALLPAPER":
                        // Passes the category name and its id, with a null last argument; the
                        // color grid passes the reverse.
                        WallpaperListActivity.start(mActivity, categoryBeans.get(position).getName(), categoryBeans.get(position).getId(), null);
                        break;
                    case "LIVE":
                        LiveListActivity.start(mActivity, categoryBeans.get(position).getName(), categoryBeans.get(position).getId(), null);
                        break;
                    case "LIVE_3D":
                        Live3dListActivity.start(mActivity, categoryBeans.get(position).getName(), categoryBeans.get(position).getId(), null);
                        break;
                    case "AVATAR":
                        AvatarAlbumActivity.start(mActivity, categoryBeans.get(position).getName(), categoryBeans.get(position).getId(), null);
                        break;
                    default:
                        break;
                }
            }
        });

        // With three columns, for example, seven categories lay out as rows of 3, 3 and 1.
        adapter.setList(categoryBeans);
        // Vertical scrolling is turned off in the grid's layout manager, so the grid does not
        // scroll on its own.
        mBinding.rvCategory.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvCategory.setAdapter(adapter);
    }

    private void initColor() {
        // Colors build up by code: WALLPAPER gets all six (3 + 2 + 1), AVATAR five, LIVE three and
        // LIVE_3D none.
        if (type.equals("WALLPAPER") || type.equals("LIVE") || type.equals("AVATAR")) {
            colors.add(new CategoryBean("黑色", "https://images.example/app/image/img_category_black.png"));
            colors.add(new CategoryBean("绿色", "https://images.example/app/image/img_category_green.png"));
            colors.add(new CategoryBean("蓝色", "https://images.example/app/image/img_category_blue.png"));
        }
        if (type.equals("WALLPAPER") || type.equals("AVATAR")) {
            colors.add(new CategoryBean("粉色", "https://images.example/app/image/img_category_pink.png"));
            colors.add(new CategoryBean("红色", "https://images.example/app/image/img_category_red.png"));
        }
        if (type.equals("WALLPAPER")) {
            colors.add(new CategoryBean("黄色", "https://images.example/app/image/img_category_yellow.png"));
        }

        // An empty color set, as for LIVE_3D, hides both the color title and its grid; the adapter
        // below is still built, with an empty list.
        if (colors.size() == 0) {
            mBinding.tvColor.setVisibility(View.GONE);
            mBinding.rvColor.setVisibility(View.GONE);
        }

        // Reuses the adapter field; the category grid is unaffected because it already holds its
        // own adapter.
        adapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CategoryBean categoryBean) {
                ImageLoader.image(baseViewHolder.getView(R.id.riv_image), categoryBean.getImage());
                baseViewHolder.setText(R.id.tv_name, categoryBean.getName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (type) {
                    case "WALLPAPER":
                        // A color has no id, so null goes in the id slot and the color name serves
                        // as both title and last argument.
                        WallpaperListActivity.start(mActivity, colors.get(position).getName(), null, colors.get(position).getName());
                        break;
                    case "LIVE":
                        LiveListActivity.start(mActivity, colors.get(position).getName(), null, colors.get(position).getName());
                        break;
                    case "LIVE_3D":
                        Live3dListActivity.start(mActivity, colors.get(position).getName(), null, colors.get(position).getName());
                        break;
                    case "AVATAR":
                        AvatarAlbumActivity.start(mActivity, colors.get(position).getName(), null, colors.get(position).getName());
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setList(colors);
        // Same non-scrolling three-column grid as the categories; six colors make two full rows.
        mBinding.rvColor.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvColor.setAdapter(adapter);
    }

}
