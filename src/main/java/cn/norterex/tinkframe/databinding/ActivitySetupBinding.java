/*
 * Declares the setup screen's binding type. Public final fields expose the views with ids from
 * R.layout.activity_setup, and two bindable slots hold a SetupActivity.ClickProxy and a
 * SetupActivityViewModel. Static inflate and bind methods create instances: the overloads without
 * a component fetch DataBindingUtil's default component and forward to the deprecated ones. Those
 * call ViewDataBinding's inflateInternal or bind with the layout id. Writing the two slots is left
 * to subclasses through setProxy and setMv, while the getters just return the stored fields.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.profile.activity.SetupActivity;
import cn.norterex.tinkframe.module.profile.viewModel.SetupActivityViewModel;
import cn.norterex.tinkframe.widget.TitleBar;

public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSize;

  /**
   * Marked bindable so property-change notifications can be raised for it; only subclasses assign
   * it, in setProxy.
   */
  @Bindable
  protected SetupActivity.ClickProxy mProxy;

  @Bindable
  protected SetupActivityViewModel mMv;

  /**
   * The views arrive already found and cast by the subclass; final fields keep them fixed for the
   * binding's life.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClean, LinearLayout llLogoff, LinearLayout llLogout, Switch swDefault,
      TitleBar titleBar, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClean = llClean;
    this.llLogoff = llLogoff;
    this.llLogout = llLogout;
    this.swDefault = swDefault;
    this.titleBar = titleBar;
    this.tvSize = tvSize;
  }

  public abstract void setProxy(@Nullable SetupActivity.ClickProxy Proxy);

  @Nullable
  public SetupActivity.ClickProxy getProxy() {
    return mProxy;
  }

  public abstract void setMv(@Nullable SetupActivityViewModel Mv);

  @Nullable
  public SetupActivityViewModel getMv() {
    return mMv;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setup under root and casts the result; with attachToRoot false the view
    // gets root's layout params but is not added to it.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the layout detached, with no parent layout params.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from activity_setup.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
