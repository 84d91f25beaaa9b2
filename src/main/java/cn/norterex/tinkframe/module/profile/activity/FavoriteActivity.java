/*
 * Builds a five-tab favorites screen. onCreate fills baseCategories with code and name pairs, then
 * initData maps each code to its favorite fragment and collects the tab names in the same pass.
 * Both lists then go to a TabAdapter that backs the ViewPager, and the TabLayout is linked to that
 * pager. Because one loop fills fragments and tabNames together, index i in each list refers to
 * the same category.
 */
package cn.norterex.tinkframe.module.profile.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.adapter.TabAdapter;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityFavoriteBinding;
import cn.norterex.tinkframe.module.category.bean.BaseCategoryBean;
import cn.norterex.tinkframe.module.profile.fragment.AlbumFavoriteFragment;
import cn.norterex.tinkframe.module.profile.fragment.AvatarFavoriteFragment;
import cn.norterex.tinkframe.module.profile.fragment.Live3dFavoriteFragment;
import cn.norterex.tinkframe.module.profile.fragment.LiveFavoriteFragment;
import cn.norterex.tinkframe.module.profile.fragment.WallpaperFavoriteFragment;
import cn.norterex.tinkframe.module.profile.viewModel.FavoriteActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseActivity {

    private FavoriteActivityViewModel mState;
    private ActivityFavoriteBinding mBinding;
    /**
     * Pages in tab order, index-aligned with tabNames.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BaseCategoryBean> baseCategories = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    private TabAdapter adapter;

    @Override
    protected void initViewModel() {
        mState = getActivityScopeViewModel(FavoriteActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_favorite, 4, mState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mBinding = (ActivityFavoriteBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);
        mBinding.titleBar.setTitle("我的喜欢");

        // The order of these adds sets the tab order; each code must match one of the branches in
        // initData.
        baseCategories.add(new BaseCategoryBean("WALLPAPER","高清壁纸"));
        baseCategories.add(new BaseCategoryBean("LIVE","动态壁纸"));
        baseCategories.add(new BaseCategoryBean("LIVE_3D","3D壁纸"));
        baseCategories.add(new BaseCategoryBean("ALBUM","头像相册"));
        baseCategories.add(new BaseCategoryBean("AVATAR","头像"));

        initData();
    }

    private void initData() {
        // Each matched category yields one fragment, created with its own code as the argument.
        for(BaseCategoryBean bean : baseCategories){
            if(bean.getCode().equals("WALLPAPER")){
                fragments.add(WallpaperFavoriteFragment.newInstance(bean.getCode()));
            }
            else if(bean.getCode().equals("LIVE")){
                fragments.add(LiveFavoriteFragment.newInstance(bean.getCode()));
            }
            else if(bean.getCode().equals("LIVE_3D")){
                fragments.add(Live3dFavoriteFragment.newInstance(bean.getCode()));
            }
            else if(bean.getCode().equals("ALBUM")){
                fragments.add(AlbumFavoriteFragment.newInstance(bean.getCode()));
            }
            else if(bean.getCode().equals("AVATAR")){
                fragments.add(AvatarFavoriteFragment.newInstance(bean.getCode()));
            }

            // Added for every category whether or not a branch matched, so any new code also needs
            // a branch above to keep fragments and tabNames the same length.
            tabNames.add(bean.getName());
        }
        // Uses the activity's own fragment manager because the pages are hosted directly by this
        // activity.
        adapter = new TabAdapter(getSupportFragmentManager(),tabNames,fragments);
        mBinding.viewPager.setAdapter(adapter);
        // Called after the adapter is set, so the tab strip is built from the adapter's pages.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

    }
}
