/*
 * Abstract data binding for the fragment_loves layout. It holds the list and its pull-to-refresh
 * container as final view fields and has one bindable LoveFragmentViewModel slot. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_loves.
 * The library then builds the concrete subclass, which fills the fields through the protected
 * constructor. Only the subclass's setVm writes the view model, and getVm reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.loves.viewModel.LoveFragmentViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_loves: the album list inside its refresh layout.
 */
public abstract class FragmentLovesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected LoveFragmentViewModel mVm;

  /**
   * The subclass passes in the two views it found in the layout; the fields are final, so they
   * stay the same for the binding's whole life.
   */
  protected FragmentLovesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable LoveFragmentViewModel vm);

  @Nullable
  public LoveFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLovesBinding>inflateInternal(inflater, R.layout.fragment_loves, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached (null root, attachToRoot false), so layout
    // parameters that only a parent could resolve are not applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLovesBinding>inflateInternal(inflater, R.layout.fragment_loves, null, false, component);
  }

  @NonNull
  public static FragmentLovesBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_loves layout; the library's result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLovesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLovesBinding)bind(component, view, R.layout.fragment_loves);
  }
}
