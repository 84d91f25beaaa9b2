/*
 * Declares the category screen binding: the vertical tab layout and the frame that hosts its pages
 * as public final views, plus a bindable view model and click proxy that a subclass stores through
 * setVm and setProxy. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_category. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent(). A caller inflates, then sets the proxy
 * on the returned instance so taps on the bound views reach it.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.category.fragment.CategoryFragment;
import cn.norterex.tinkframe.module.category.viewModel.CategoryFragmentViewModel;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Binding for R.layout.fragment_category: the vertical tabs and the container of their pages.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final VerticalTabLayout tabLayout;

  @Bindable
  protected CategoryFragmentViewModel mVm;

  @Bindable
  protected CategoryFragment.ClickProxy mProxy;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount goes to
   * ViewDataBinding and is 0 in the subclass shown.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, VerticalTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  public abstract void setVm(@Nullable CategoryFragmentViewModel vm);

  @Nullable
  public CategoryFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setProxy(@Nullable CategoryFragment.ClickProxy proxy);

  /**
   * Returns whatever was last passed to setProxy, or null if nothing was.
   */
  @Nullable
  public CategoryFragment.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent and returns its binding; the type argument only
    // fixes the return type.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_category and casts the result to this type.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
