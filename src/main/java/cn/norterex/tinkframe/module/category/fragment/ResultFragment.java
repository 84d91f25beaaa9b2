/*
 * Hosts search results as four tabs in a ViewPager. It builds a fixed list of category codes with
 * display names, maps each code to its result fragment, passes the fragments and names to the
 * app's TabAdapter, and links the tab layout to the pager. Tab order follows the list: WALLPAPER,
 * LIVE, LIVE_3D, AVATAR.
 */
package cn.norterex.tinkframe.module.category.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.adapter.TabAdapter;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentResultBinding;
import cn.norterex.tinkframe.module.category.bean.BaseCategoryBean;
import cn.norterex.tinkframe.module.category.viewModel.ResultFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends BaseFragment {

    private ResultFragmentViewModel mViewModel;
    private TabAdapter adapter;

    private FragmentResultBinding mBinding;
    private List<Fragment> fragments = new ArrayList<>();
    private List<BaseCategoryBean> baseCategories = new ArrayList<>();

    private List<String> tabNames = new ArrayList<>();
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
        return new DataBindingConfig(R.layout.fragment_result, 4, mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here, once the binding exists, and the fixed categories are added directly
        // rather than fetched as CategoryFragment does.
        mBinding = (FragmentResultBinding) getBinding();
        baseCategories.add(new BaseCategoryBean("WALLPAPER","高清壁纸"));
        baseCategories.add(new BaseCategoryBean("LIVE","动态壁纸"));
        baseCategories.add(new BaseCategoryBean("LIVE_3D","3D壁纸"));
        baseCategories.add(new BaseCategoryBean("AVATAR","精美头像"));
        initData();
    }
    private void initData() {
        for (BaseCategoryBean baseCategoryBean : baseCategories) {
            // Each code adds one fragment and one tab name; a code outside these four would add a
            // name with no fragment and put the two lists out of step.
            if (baseCategoryBean.getCode().equals("WALLPAPER")) {
                fragments.add(new ResultWallpaperFragment());
            } else if (baseCategoryBean.getCode().equals("LIVE")) {
                fragments.add(new ResultLiveFragment());
            } else if (baseCategoryBean.getCode().equals("LIVE_3D")) {
                fragments.add(new ResultLive3dFragment());
            } else if (baseCategoryBean.getCode().equals("AVATAR")) {
                fragments.add(new ResultAvatarFragment());
            }
            tabNames.add(baseCategoryBean.getName());
        }

        // The child fragment manager makes this fragment own the result fragments; tab titles come
        // from tabNames through the adapter.
        adapter = new TabAdapter(getChildFragmentManager(), tabNames, fragments);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
}
