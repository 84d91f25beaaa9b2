/*
 * Profile tab that draws its header from the user JSON kept in MMKV and opens the profile screens
 * from layout clicks. setUserInfo reads that store into the user field, which also serves as the
 * signed-in flag the click handlers check. Login and logout events redraw from the store. A
 * refresh event fetches the user from the server, writes it back to the store, then redraws. The
 * EventBus subscription lasts from onViewCreated to onDestroyView, so no handler runs while the
 * view is gone.
 */
package cn.norterex.tinkframe.module.profile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norterex.core.databinding.DataBindingConfig;
import cn.norterex.core.okgo.callback.EncryptCallback;
import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.base.BaseFragment;
import cn.norterex.tinkframe.databinding.FragmentProfileBinding;
import cn.norterex.tinkframe.event.LoginEvent;
import cn.norterex.tinkframe.event.LogoutEvent;
import cn.norterex.tinkframe.event.RefreshUserInfoEvent;
import cn.norterex.tinkframe.module.mall.activity.MallActivity;
import cn.norterex.tinkframe.module.profile.activity.AboutActivity;
import cn.norterex.tinkframe.module.profile.activity.CreationActivity;
import cn.norterex.tinkframe.module.profile.activity.FavoriteActivity;
import cn.norterex.tinkframe.module.profile.activity.FeedbackActivity;
import cn.norterex.tinkframe.module.profile.activity.FollowerActivity;
import cn.norterex.tinkframe.module.profile.activity.FollowingActivity;
import cn.norterex.tinkframe.module.profile.activity.IntegralActivity;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;
import cn.norterex.tinkframe.module.profile.activity.MessageActivity;
import cn.norterex.tinkframe.module.profile.activity.OrderActivity;
import cn.norterex.tinkframe.module.profile.activity.SetupActivity;
import cn.norterex.tinkframe.module.profile.activity.UserInfoActivity;
import cn.norterex.tinkframe.module.profile.bean.UserBean;
import cn.norterex.tinkframe.module.profile.viewModel.ProfileFragmentViewModel;
import cn.norterex.tinkframe.server.ServerApi;
import cn.norterex.tinkframe.utils.GsonUtils;
import cn.norterex.tinkframe.utils.ImageLoader;

import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the signed-in user's header, read from the user info stored at login, or a sign-in entry
 * for a guest, and the rows that open the profile screens. Screens of the user's own data send a
 * guest to sign in first.
 */
public class ProfileFragment extends BaseFragment {

    private ProfileFragmentViewModel mViewModel;
    private FragmentProfileBinding mBinding;
    /**
     * Null means guest. It is set only by setUserInfo and read by getUserInfo and ClickProxy to
     * choose between the sign-in screen and the target screen.
     */
    private UserBean user;

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(ProfileFragmentViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The ClickProxy reads the fragment's user field at click time, so each click follows the
        // latest setUserInfo.
        return new DataBindingConfig(R.layout.fragment_profile, 4, mViewModel)
                .addBindingParam(3, new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserInfo writes to mBinding's views, so the binding must be fetched before it runs.
        mBinding = (FragmentProfileBinding) getBinding();
        setUserInfo();
        // Registering after the first draw means no event handler runs before mBinding is set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is destroyed, so no handler touches a dead binding. Keep
        // register and unregister paired, because EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shows the stored user, or the sign-in entry when nothing is stored.
     */
    private void setUserInfo() {
        // The null default makes a missing entry come back as null, which is treated as a guest.
        String info = MMKV.mmkvWithID("USER_INFO").decodeString("USER_INFO", null);
        // Parsing runs only for a stored string. user is replaced on every call, so if the entry
        // was removed, a later call turns user back to null.
        user = info == null ? null : GsonUtils.convertEntity(info, UserBean.class);
        // Guest: show the placeholder avatar and the sign-in prompt, then return before any user
        // getter is called.
        if (user == null) {
            mBinding.rivAvatar.setImageResource(ImageLoader.placeImage());
            mBinding.tvName.setText("点击登录");
            mBinding.tvDesc.setText("登录后可收藏、关注和兑换积分");
            return;
        }
        ImageLoader.avatar(mBinding.rivAvatar, user.getAvatar());
        mBinding.tvName.setText(user.getName());
        mBinding.tvDesc.setText(user.getSynopsis() == null ? "" : user.getSynopsis());
    }

    /**
     * Loads the signed-in user again and stores it before showing it.
     */
    private void getUserInfo() {
        // Guests are skipped, so a refresh event before sign-in sends no request. user reflects
        // the last setUserInfo, not the store at this moment.
        if (user == null) {
            return;
        }
        // The request is tagged with the host activity so OkGo can cancel it by that tag. Only
        // success is handled here, so a failed refresh leaves the header as it was.
        ServerApi.getUserInfo(null).tag(mActivity).execute(new EncryptCallback<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<UserBean>> response) {
                // The store is written first, and setUserInfo then reads it back, so the header is
                // drawn from what was just stored.
                MMKV.mmkvWithID("USER_INFO").encode("USER_INFO", GsonUtils.object2JsonStr(response.body().data));
                setUserInfo();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Login and logout both just re-read the store; nothing in the event is used.
        setUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        setUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfoEvent(RefreshUserInfoEvent event) {
        // Of the three events, only this one goes to the server.
        getUserInfo();
    }

    /**
     * Each row opens its screen with a plain intent and no extras.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(mActivity, screen));
    }

    /**
     * Called from the layout through data binding: the header and one method per row.
     */
    public class ClickProxy {
        public void user() {
            // The header has no auth guard, because a guest is sent to sign-in here directly.
            open(user == null ? LoginActivity.class : UserInfoActivity.class);
        }

        public void favorite() {
            // When auth() returns true, the row does not open. favorite, following, follower,
            // creation, integral and order have this guard; message, mall, setup, about and
            // feedback open for anyone.
            if (auth()) return;
            open(FavoriteActivity.class);
        }

        public void following() {
            if (auth()) return;
            open(FollowingActivity.class);
        }

        public void follower() {
            if (auth()) return;
            open(FollowerActivity.class);
        }

        public void creation() {
            if (auth()) return;
            open(CreationActivity.class);
        }

        public void message() {
            open(MessageActivity.class);
        }

        public void mall() {
            open(MallActivity.class);
        }

        public void integral() {
            if (auth()) return;
            open(IntegralActivity.class);
        }

        public void order() {
            if (auth()) return;
            open(OrderActivity.class);
        }

        public void setup() {
            open(SetupActivity.class);
        }

        public void about() {
            open(AboutActivity.class);
        }

        public void feedback() {
            open(FeedbackActivity.class);
        }
    }
}
