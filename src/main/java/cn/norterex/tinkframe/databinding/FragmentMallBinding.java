/*
 * Abstract data binding for fragment_mall that holds two final view fields and a bindable
 * MallFragmentViewModel slot named mv. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_mall. The library builds the
 * concrete subclass, and that subclass's constructor hands the found views to the protected
 * constructor here. The subclass's setMv writes the view model, and getMv reads it back.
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
 * Base binding for fragment_mall, exposing the goods grid and the menu above it.
 */
public abstract class FragmentMallBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final cn.norterex.tinkframe.widget.transformersLayout.TransformersLayout transformersLayout;

    @Bindable
    protected cn.norterex.tinkframe.module.mall.viewModel.MallFragmentViewModel mMv;

    /**
     * The subclass supplies the views already resolved from its bindings array; being final, they
     * are fixed for the binding's life.
     */
    protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , cn.norterex.tinkframe.widget.transformersLayout.TransformersLayout transformersLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.transformersLayout = transformersLayout;
    }

    public abstract void setMv(@Nullable cn.norterex.tinkframe.module.mall.viewModel.MallFragmentViewModel mv);

    @Nullable
    public cn.norterex.tinkframe.module.mall.viewModel.MallFragmentViewModel getMv() {
        return mMv;
    }
    @NonNull
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form inflates with a null root and attachToRoot false, so the caller must
        // add the returned root view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMallBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component, the same way the inflate
        // overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_mall layout.
        return (FragmentMallBinding)bind(bindingComponent, view, R.layout.fragment_mall);
    }
}
