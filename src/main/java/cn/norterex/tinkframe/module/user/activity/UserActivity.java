/*
 * Shows one user's profile, driven by the user id from the launching intent. onCreate builds three
 * tabbed fragments first, then loads the user info. The follow state is checked only after that
 * info arrives, because the check needs the loaded user's id. Taps on the follow button go through
 * ClickProxy and set the button label from the server's reply.
 */
package cn.norterex.tinkframe.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.adapter.TabAdapter;
import cn.norterex.tinkframe.base.BaseActivity;
import cn.norterex.tinkframe.databinding.ActivityUserBinding;
import cn.norterex.tinkframe.module.category.bean.BaseCategoryBean;
import cn.norterex.tinkframe.module.profile.bean.UserBean;
import cn.norterex.tinkframe.module.profile.viewModel.UserActivityViewModel;
import cn.norterex.tinkframe.module.user.fragment.UserAlbumFragment;
import cn.norterex.tinkframe.module.user.fragment.UserLiveFragment;
import cn.norterex.tinkframe.module.user.fragment.UserWallpaperFragment;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

// 用户中心
public class UserActivity extends BaseActivity {

    /**
     * Intent extra key that start and onCreate share for the user id.
     */
    private static final String ID = "ID";
    private TabAdapter adapter;
    private String mId;
    private UserBean user;
    private ActivityUserBinding mBinding;
    private UserActivityViewModel mViewModel;
    /**
     * initData fills fragments and tabNames together, one entry per category, so the two lists
     * stay index-aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BaseCategoryBean> baseCategories = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(UserActivityViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The ClickProxy is passed to the layout as an extra binding parameter so it can call
        // follow on a tap.
        return new DataBindingConfig(R.layout.activity_user, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    /**
     * Stores the id under ID and launches this screen; a null id is stored as null and reaches the
     * fragments and requests as null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true).init();

        mBinding = (ActivityUserBinding) getBinding();
        mBinding.titleBar.setBackFinish(mActivity);

        // mId must be read before initData, because every fragment is created with it.
        mId = getIntent().getStringExtra(ID);
        // The order of these adds sets the tab order: wallpaper, live, album.
        baseCategories.add(new BaseCategoryBean("WALLPAPER", "高清壁纸"));
        baseCategories.add(new BaseCategoryBean("LIVE", "动态壁纸"));
        baseCategories.add(new BaseCategoryBean("ALBUM", "精美头像"));
        initData();
        getUserInfo();
    }

    private void initData() {
        for (BaseCategoryBean bean : baseCategories) {
            // A code that matches no branch would add a tab name without a fragment, so the codes
            // must stay among these three.
            if (bean.getCode().equals("WALLPAPER"))
                fragments.add(UserWallpaperFragment.newInstance(mId));
            else if (bean.getCode().equals("LIVE"))
                fragments.add(UserLiveFragment.newInstance(mId));
            else if (bean.getCode().equals("ALBUM"))
                fragments.add(UserAlbumFragment.newInstance(mId));
            tabNames.add(bean.getName());
        }

        adapter = new TabAdapter(getSupportFragmentManager(), tabNames, fragments);
        mBinding.viewPager.setAdapter(adapter);

        // Builds the tabs from the pager's adapter, so the adapter must be set on the pager first.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    private void getUserInfo() {
        // Tagged with the activity so that OkGo can cancel this request by that tag.
        ServerApi.getUserInfo(mId).tag(mActivity).execute(new EncryptCallback<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserBean>> response) {
                // The reply's data is used without a null check and is stored in user for
                // checkFollow.
                user = response.body().data;
                mBinding.titleBar.setTitle(user.getName());
                ImageLoader.avatar(mBinding.rivAvatar, user.getAvatar());
                mBinding.tvName.setText(user.getName());
                // With an empty synopsis, the description view keeps the text the layout gave it.
                if (!TextUtils.isEmpty(user.getSynopsis()))
                    mBinding.tvDesc.setText(user.getSynopsis());

                // Called only here, after user is set, because checkFollow reads user.getId().
                checkFollow();
            }
        });
    }

    private void checkFollow() {
        ServerApi.checkFollow(user.getId()).execute(new EncryptCallback<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Boolean>> response) {
                // The Boolean is unboxed: true shows the followed label and false shows the follow
                // label.
                if (response.body().data) {
                    mBinding.btnFollow.setText("已关注");
                } else {
                    mBinding.btnFollow.setText("关注");
                }
            }
        });
    }

    /**
     * The label comes from the value the server returns, not from a local toggle. The user is
     * the one this screen was opened for, so a tap before the user info has come works too.
     */
    private void followHandle() {
        ServerApi.follow(mId).execute(new EncryptCallback<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Boolean>> response) {
                if (response.body().data) {
                    mBinding.btnFollow.setText("已关注");
                } else {
                    mBinding.btnFollow.setText("关注");
                }
            }
        });
    }

    /**
     * An inner class, so each instance can reach this activity's followHandle; an instance is
     * handed to the layout in getDataBindingConfig.
     */
    public class ClickProxy {
        public void follow() {
            followHandle();
        }
    }
}
