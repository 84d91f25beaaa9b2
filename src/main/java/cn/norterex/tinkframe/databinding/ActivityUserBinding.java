/*
 * Base binding for the user profile screen, exposing its header, follow button, tabs and pager as
 * final fields. It also holds two bindable slots, a UserActivityViewModel and a
 * UserActivity.ClickProxy, whose abstract setters a subclass decides how to bind. The getters
 * return the stored values, which start null. The static inflate overloads inflate
 * R.layout.activity_user, and bind wraps a root that already exists. The overloads without a
 * component forward to the deprecated forms with DataBindingUtil's default component.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

/**
 * Base binding for activity_user: the user's header, the follow button and the tabs of their works.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnFollow;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView rivAvatar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final cn.norterex.tinkframe.widget.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Holds whatever the setter last stored; getMv returns it as is, null before any set.
     */
    @Bindable
    protected cn.norterex.tinkframe.module.profile.viewModel.UserActivityViewModel mMv;

    /**
     * Note the types: the view model comes from the profile module, while this click proxy belongs
     * to the user module's UserActivity.
     */
    @Bindable
    protected cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy mProxy;

    /**
     * Each argument is assigned to the field of the same name by position, so swapping two
     * arguments of one type, such as tvDesc and tvName, would silently cross those fields.
     */
    protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnFollow
        , com.makeramen.roundedimageview.RoundedImageView rivAvatar
        , com.google.android.material.tabs.TabLayout tabLayout
        , cn.norterex.tinkframe.widget.TitleBar titleBar
        , android.widget.TextView tvDesc
        , android.widget.TextView tvName
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.rivAvatar = rivAvatar;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.viewPager = viewPager;
    }

    public abstract void setMv(@Nullable cn.norterex.tinkframe.module.profile.viewModel.UserActivityViewModel mv);

    @Nullable
    public cn.norterex.tinkframe.module.profile.viewModel.UserActivityViewModel getMv() {
        return mMv;
    }

    public abstract void setProxy(@Nullable cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy proxy);

    @Nullable
    public cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy getProxy() {
        return mProxy;
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false root only lends
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is detached and the caller must attach it.
        return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityUserBinding bind(@NonNull View view) {
        // The default component is null unless the app has set one through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_user layout.
        return (ActivityUserBinding)bind(bindingComponent, view, R.layout.activity_user);
    }
}
