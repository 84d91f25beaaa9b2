/*
 * Declares the list and the title bar of the messages screen, plus a bindable view model. A
 * subclass finds the two views, passes them to the constructor and implements setVm. In
 * ActivityMessageBindingImpl, setVm only stores the model, because no expression reads it. The
 * overloads without a component argument use DataBindingUtil's default component and call the
 * deprecated ones, which inflate or bind R.layout.activity_message.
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
 * Base binding for activity_message, exposing the list and title bar of the messages screen.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final cn.norterex.tinkframe.widget.TitleBar titleBar;

    /**
     * Set only through setVm. Null until then, and getVm returns it unchanged.
     */
    @Bindable
    protected cn.norterex.tinkframe.module.profile.viewModel.MessageActivityViewModel mVm;

    /**
     * Views are passed list first, then title bar. Both are final, so they stay fixed for the life
     * of the binding.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , cn.norterex.tinkframe.widget.TitleBar titleBar
    ) {
        // _localFieldCount is the number of observables the subclass will watch.
        // ActivityMessageBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    /**
     * ActivityMessageBindingImpl routes variable id 4 through setVariable to this method.
     */
    public abstract void setVm(@Nullable cn.norterex.tinkframe.module.profile.viewModel.MessageActivityViewModel vm);

    @Nullable
    public cn.norterex.tinkframe.module.profile.viewModel.MessageActivityViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding for R.layout.activity_message. The new tree joins root only if
        // attachToRoot is true.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the caller must attach the returned root view.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        // Uses the default component, then binds through the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_message layout.
        return (ActivityMessageBinding)bind(bindingComponent, view, R.layout.activity_message);
    }
}
