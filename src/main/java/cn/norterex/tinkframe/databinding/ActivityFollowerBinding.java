/*
 * Abstract binding for the activity_follower layout that holds its RecyclerView and title bar. The
 * static factories inflate that layout, or bind a view already inflated from it, and return the
 * concrete binding that ViewDataBinding builds. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class ActivityFollowerBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so the views can be used as soon as inflate or bind
     * returns.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final cn.norterex.tinkframe.widget.TitleBar titleBar;
    protected ActivityFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , cn.norterex.tinkframe.widget.TitleBar titleBar
    ) {
        // _localFieldCount goes up unchanged and tells ViewDataBinding how many observable fields
        // a subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFollowerBinding)ViewDataBinding.<ActivityFollowerBinding>inflateInternal(inflater, R.layout.activity_follower, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root to a container.
        return (ActivityFollowerBinding)ViewDataBinding.<ActivityFollowerBinding>inflateInternal(inflater, R.layout.activity_follower, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFollowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFollowerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a layout inflated from R.layout.activity_follower.
        return (ActivityFollowerBinding)bind(bindingComponent, view, R.layout.activity_follower);
    }
}
