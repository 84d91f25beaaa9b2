/*
 * Holds typed references to the search screen's views and two bindable variables, a view model and
 * a click proxy, whose setters a concrete subclass supplies. An instance comes from one of the
 * inflate overloads, which inflate R.layout.activity_search, or from bind, which wraps a root that
 * is already inflated. The overloads without a component forward to the longer forms with
 * DataBindingUtil's default component. The view fields are final and set once in the constructor,
 * so each keeps pointing at the same view for the binding's life.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.category.activity.SearchActivity;
import cn.norterex.tinkframe.module.category.viewModel.SearchActivityViewModel;

/**
 * Binding for R.layout.activity_search: the search bar (back, keyword field, clear) and the frame
 * the search and result pages go in; the view model and the click proxy are its variables.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Starts null, and getMv returns whatever value was last stored here.
   */
  @Bindable
  protected SearchActivityViewModel mMv;

  @Bindable
  protected SearchActivity.ClickProxy mProxy;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is assigned to the
   * field of the same name.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyword, ImageView ivBack, ImageView ivClean, FrameLayout layoutContent,
      LinearLayout llSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.layoutContent = layoutContent;
    this.llSearch = llSearch;
  }

  public abstract void setMv(@Nullable SearchActivityViewModel mv);

  @Nullable
  public SearchActivityViewModel getMv() {
    return mMv;
  }

  public abstract void setProxy(@Nullable SearchActivity.ClickProxy proxy);

  @Nullable
  public SearchActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form; with attachToRoot true the
    // inflated views are added to root, and with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the views are created detached and the caller
    // must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_search layout, because the binding is
    // looked up by that layout id before the cast.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
