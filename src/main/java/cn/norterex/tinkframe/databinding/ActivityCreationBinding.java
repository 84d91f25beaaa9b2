/*
 * Abstract data-binding base for activity_creation. It holds the layout's two id'd views as final
 * fields and a bindable slot for CreationActivityViewModel. Its static inflate and bind factories
 * all end in ViewDataBinding's internal helpers, with R.layout.activity_creation. The subclass
 * supplies the views from the mapped bindings array and implements setVm.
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
 * Base binding for activity_creation, exposing the list and title bar of the creations screen.
 */
public abstract class ActivityCreationBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor. Non-null because the layout always declares these ids.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final cn.norterex.tinkframe.widget.TitleBar titleBar;

    /**
     * Protected so the subclass's setVm can write it; getVm reads the same field back.
     */
    @Bindable
    protected cn.norterex.tinkframe.module.profile.viewModel.CreationActivityViewModel mVm;

    /**
     * The local field count is the number of observable fields the subclass watches.
     * ActivityCreationBindingImpl passes 0.
     */
    protected ActivityCreationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , cn.norterex.tinkframe.widget.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    /**
     * The implementing subclass only stores the value and schedules no rebind.
     */
    public abstract void setVm(@Nullable cn.norterex.tinkframe.module.profile.viewModel.CreationActivityViewModel vm);

    @Nullable
    public cn.norterex.tinkframe.module.profile.viewModel.CreationActivityViewModel getVm() {
        return mVm;
    }
    /**
     * Uses DataBindingUtil's default component and delegates to the variant that takes an explicit
     * one.
     */
    @NonNull
    public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_creation and returns its binding. root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<ActivityCreationBinding>inflateInternal(inflater, R.layout.activity_creation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root, LayoutInflater ignores the layout_ attributes of the layout's root
        // element, and the view is left without a parent.
        return ViewDataBinding.<ActivityCreationBinding>inflateInternal(inflater, R.layout.activity_creation, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCreationBinding bind(@NonNull View view) {
        // For a view that was inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_creation layout.
        return (ActivityCreationBinding)bind(bindingComponent, view, R.layout.activity_creation);
    }
}
