/*
 * Declares the favourites list binding, exposing one recycler view and a bindable view model of
 * the follower-list type. A subclass supplies setMv, and getMv hands back whatever was stored. The
 * static inflate and bind overloads resolve to inflateInternal or bind with
 * R.layout.fragment_favorite. The non-deprecated overloads pass the default component.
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
 * Base binding for fragment_favorite, the list of one favourites or user-page tab.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Stored by the subclass's setMv and null until then.
     */
    @Bindable
    protected cn.norterex.tinkframe.module.profile.viewModel.FollowerFragmentViewModel mMv;

    /**
     * The subclass passes the list view already cast from its mapped slots.
     */
    protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    public abstract void setMv(@Nullable cn.norterex.tinkframe.module.profile.viewModel.FollowerFragmentViewModel mv);

    @Nullable
    public cn.norterex.tinkframe.module.profile.viewModel.FollowerFragmentViewModel getMv() {
        return mMv;
    }
    /**
     * Goes through the four-argument overload with DataBindingUtil.getDefaultComponent(), so both
     * overloads share one inflation path.
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, bindingComponent);
    }
    /**
     * Forwards to the component overload with the default component.
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_favorite through inflateInternal with no parent and no attach, so
     * the returned root has no parent.
     */
    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_favorite layout.
        return (FragmentFavoriteBinding)bind(bindingComponent, view, R.layout.fragment_favorite);
    }
}
