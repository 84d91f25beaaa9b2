/*
 * Holds the feedback screen's submit button, title bar and hint text as final references, plus two
 * bindable variables: a view model and a click proxy. Instances come either from inflating
 * R.layout.activity_feedback or from attaching to a root already inflated from that layout. Every
 * overload ends in a ViewDataBinding helper with that layout id. Overloads without a component
 * pass DataBindingUtil's default one. The setters are abstract, so the concrete binding decides
 * whether a new value schedules a rebind, while the getters only read the fields.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.profile.activity.FeedbackActivity;
import cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel;
import cn.norterex.tinkframe.widget.TitleBar;

/**
 * Binding for R.layout.activity_feedback: the submit button, title bar and hint text, with the view
 * model whose fields the two inputs edit and the click proxy of the submit button.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Null until the concrete setVm stores a value; getVm returns it unchanged.
   */
  @Bindable
  protected FeedbackActivityViewModel mVm;

  /**
   * Filled only through the concrete setProxy; getProxy reads it directly and returns null until
   * then.
   */
  @Bindable
  protected FeedbackActivity.ClickProxy mProxy;

  /**
   * The three views arrive already found by the subclass, so the fields stay final for the
   * binding's life. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TitleBar titleBar, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
  }

  public abstract void setVm(@Nullable FeedbackActivityViewModel vm);

  @Nullable
  public FeedbackActivityViewModel getVm() {
    return mVm;
  }

  public abstract void setProxy(@Nullable FeedbackActivity.ClickProxy proxy);

  @Nullable
  public FeedbackActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's layout parameters are dropped. The caller
    // must add getRoot to a view tree itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_feedback layout, since the
    // binding found is chosen by that layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
