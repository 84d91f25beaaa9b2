/*
 * Abstract binding for the activity_favorite layout that holds its title bar, tab layout and view
 * pager. Its static factories inflate that layout, or bind a view already inflated from it, and
 * return the concrete binding that ViewDataBinding builds. Each overload without a component
 * argument passes DataBindingUtil's default component to the matching deprecated overload.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    /**
     * Final fields set once in the constructor, so callers can use them directly after inflate or
     * bind returns.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final cn.norterex.tinkframe.widget.TitleBar titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * _localFieldCount goes up unchanged; it tells ViewDataBinding how many observable fields the
     * subclass will register.
     */
    protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , cn.norterex.tinkframe.widget.TitleBar titleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFavoriteBinding)ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root has no container
        // layout parameters until the caller adds it somewhere.
        return (ActivityFavoriteBinding)ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of a layout inflated from R.layout.activity_favorite.
        return (ActivityFavoriteBinding)bind(bindingComponent, view, R.layout.activity_favorite);
    }
}
