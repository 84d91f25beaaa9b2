/*
 * Defines the binding contract for the fragment_search layout. It exposes four views as fields and
 * holds two bindable variables, a view model and a click proxy. Subclasses supply the setters, and
 * the getters return whatever was last stored. The inflate and bind overloads without a component
 * fetch the default DataBindingComponent and call the deprecated overloads, which resolve the
 * layout through ViewDataBinding.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.category.fragment.SearchFragment;
import cn.norterex.tinkframe.module.category.viewModel.SearchFragmentViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHotKey;

  @NonNull
  public final TextView tvClean;

  @Bindable
  protected SearchFragmentViewModel mMv;

  /**
   * Handler for the clean action. FragmentSearchBindingImpl reads it at click time and skips the
   * call while it is null.
   */
  @Bindable
  protected SearchFragment.ClickProxy mProxy;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSearch, RecyclerView rvHistory, RecyclerView rvHotKey, TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearch = flSearch;
    this.rvHistory = rvHistory;
    this.rvHotKey = rvHotKey;
    this.tvClean = tvClean;
  }

  /**
   * Abstract so the implementation decides whether storing the model marks bindings dirty or
   * schedules a rebind.
   */
  public abstract void setMv(@Nullable SearchFragmentViewModel mv);

  @Nullable
  public SearchFragmentViewModel getMv() {
    return mMv;
  }

  /**
   * In FragmentSearchBindingImpl this also flags a rebind and notifies observers of the change.
   */
  public abstract void setProxy(@Nullable SearchFragment.ClickProxy proxy);

  @Nullable
  public SearchFragment.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search and returns the binding for it. If attachToRoot is true, the new
    // view is added to root.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from fragment_search, otherwise the cast fails.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
