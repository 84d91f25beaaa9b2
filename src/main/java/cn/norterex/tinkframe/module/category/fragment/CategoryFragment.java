/*
 * Shows the category screen. Once its view exists, it requests the top-level category list from
 * the server. The success callback then builds one CategorySubFragment per category, passing the
 * category code under "type", and attaches them to a vertical tab layout whose titles are the
 * category names broken after two characters. The category list and the child fragments live in
 * fields, where index i of one matches index i of the other. A ClickProxy bound into the layout
 * opens the search screen.
 */
package cn.norterex.tinkframe.module.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentCategoryBinding;
import cn.norterex.tinkframe.module.category.activity.SearchActivity;
import cn.norterex.tinkframe.module.category.bean.BaseCategoryBean;
import cn.norterex.tinkframe.module.category.viewModel.CategoryFragmentViewModel;
import cn.norterex.tinkframe.server.ServerApi;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 分类
 */
public class CategoryFragment extends BaseFragment {


    /**
     * Filled only by the server response and read by index, both for fragment arguments and for
     * tab titles.
     */
    private ArrayList<BaseCategoryBean> baseCategories = new ArrayList<>();
    /**
     * Holds one child fragment per category, in the same order as baseCategories, so tab i shows
     * fragment i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private CategoryFragmentViewModel mViewModel;

    private FragmentCategoryBinding categoryBinding;

    @Override
    protected void initViewModel() {
        //ViewModel的生命周期和Activity绑定
        mViewModel = getActivityScopeViewModel(CategoryFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the view model under variable id 4 and a ClickProxy under id 3, which is how the
        // layout reaches search() and ad().
        return new DataBindingConfig(R.layout.fragment_category, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast holds because getDataBindingConfig inflates fragment_category; initData later
        // writes to this binding.
        categoryBinding = (FragmentCategoryBinding) getBinding();
        // The request starts only after the binding is stored, because its success path ends in
        // initData, which uses categoryBinding.
        getData();
    }

    private void getData() {
        ServerApi.baseCategory()
                .tag(mActivity)
                .execute(new EncryptCallback<BaseResponse<List<BaseCategoryBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<BaseCategoryBean>>> response) {
                        // Clearing first makes a response replace the held categories instead of
                        // appending to them.
                        baseCategories.clear();
                        baseCategories.addAll(response.body().data);
                        initData();
                    }
                });
    }

    private void initData() {
        // For example, three categories give three CategorySubFragments, each with its own code,
        // in server order.
        for (int i = 0; i < baseCategories.size(); i++) {
            Fragment fragment = new CategorySubFragment();
            Bundle bundle = new Bundle();
            // CategorySubFragment reads this key in onCreate and uses it for its request and for
            // routing clicks.
            bundle.putString("type", baseCategories.get(i).getCode());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabAdapter tabAdapter = new TabAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                // Title text is blue or deep grey by tab state, at size 14, with the name split by
                // wrapName.
                return new ITabView.TabTitle.Builder()
                        .setContent(wrapName(baseCategories.get(position).getName()))
                        .setTextColor(mActivity.getResources().getColor(R.color.blue)
                                , mActivity.getResources().getColor(R.color.deep_grey))
                        .setTextSize(14)
                        .build();
            }

            @Override
            public int getBackground(int position) {
                return R.drawable.tab_category_background;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                // Returning null here and from getIcon gives tabs with no badge and no icon.
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }
        };

        // The child fragment manager makes this fragment own the sub-fragments, which are shown
        // inside R.id.fragment_container.
        categoryBinding.tabLayout.setupWithFragment(getChildFragmentManager(), R.id.fragment_container, fragments, tabAdapter);
    }

    /**
     * 在名称的前两个字后换行
     */
    private String wrapName(String name) {
        // For example, "高清壁纸" becomes "高清\n壁纸". A name must be non-null and at least two
        // characters long, or substring throws.
        return name.substring(0, 2) + "\n" + name.substring(2, name.length());
    }

    /**
     * Both actions open SearchActivity from the hosting activity.
     */
    public class ClickProxy{
        public void search() {
            startActivity(new Intent(mActivity, SearchActivity.class));
        }

        public void ad(){
            startActivity(new Intent(mActivity, SearchActivity.class));
        }
    }
}
