/*
 * Typed binding for the about-screen layout: it exposes the title bar and the version text view,
 * and it holds two bindable variables, a view model and a click proxy. Callers get an instance
 * from the static inflate or bind helpers and then pass the variables through setVm and setProxy.
 * The concrete binding implements those setters.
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

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.profile.activity.AboutActivity;
import cn.norterex.tinkframe.module.profile.viewModel.AboutActivityViewModel;
import cn.norterex.tinkframe.widget.TitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Written by the concrete setVm and returned as-is by getVm.
   */
  @Bindable
  protected AboutActivityViewModel mVm;

  @Bindable
  protected AboutActivity.ClickProxy mProxy;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvVersionName = tvVersionName;
  }

  /**
   * In ActivityAboutBindingImpl this only stores the reference; it sets no dirty bit and requests
   * no rebind.
   */
  public abstract void setVm(@Nullable AboutActivityViewModel vm);

  @Nullable
  public AboutActivityViewModel getVm() {
    return mVm;
  }

  /**
   * In ActivityAboutBindingImpl this also sets a dirty bit, notifies property id 3 and requests a
   * rebind.
   */
  public abstract void setProxy(@Nullable AboutActivity.ClickProxy proxy);

  @Nullable
  public AboutActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
