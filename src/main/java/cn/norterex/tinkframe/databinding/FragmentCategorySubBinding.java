/*
 * Declares the category page binding: two recycler views and a title text view as public final
 * fields, and a bindable view model that a subclass stores through setVm. The static inflate and
 * bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_category_sub. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(), so every path ends in the same calls.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.category.viewModel.CategorySubFragmentViewModel;

/**
 * Binding for R.layout.fragment_category_sub: the category grid and the colour grid under its title.
 */
public abstract class FragmentCategorySubBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvColor;

  /**
   * Null until setVm is called; getVm returns it as stored.
   */
  @Bindable
  protected CategorySubFragmentViewModel mVm;

  /**
   * Receives the views already cast by the subclass, which decides which mapped slot feeds each
   * field.
   */
  protected FragmentCategorySubBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCategory, RecyclerView rvColor, TextView tvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategory = rvCategory;
    this.rvColor = rvColor;
    this.tvColor = tvColor;
  }

  public abstract void setVm(@Nullable CategorySubFragmentViewModel vm);

  @Nullable
  public CategorySubFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCategorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySubBinding>inflateInternal(inflater, R.layout.fragment_category_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategorySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent.
    return ViewDataBinding.<FragmentCategorySubBinding>inflateInternal(inflater, R.layout.fragment_category_sub, null, false, component);
  }

  @NonNull
  public static FragmentCategorySubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategorySubBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_category_sub and casts the result to this
    // type.
    return (FragmentCategorySubBinding)bind(component, view, R.layout.fragment_category_sub);
  }
}
