/*
 * Declares the two views of the main screen, the container for tab content and the bottom
 * navigation, plus two bindable values: a view model and an event handler. Subclasses implement
 * setVm and setEvent to store them in mVm and mEvent, which the matching getters return. The
 * factory methods without a component argument use DataBindingUtil's default component and
 * delegate to the deprecated ones, which inflate or bind R.layout.activity_main.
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
import cn.norterex.tinkframe.module.main.activity.MainActivity;
import cn.norterex.tinkframe.module.main.viewModel.MainActivityViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for R.layout.activity_main: the tab container and the bottom navigation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Null until setVm is called. getVm returns it unchanged.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * Written only through setEvent in a subclass. It stays null until then.
   */
  @Bindable
  protected MainActivity.EventHandler mEvent;

  /**
   * The constructor takes the views in the order bottom navigation, then content frame. Both are
   * set once and never reassigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigationView, FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.layoutContent = layoutContent;
  }

  /**
   * The subclass stores the view model and decides whether the layout needs rebinding.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which stores the handler in mEvent.
   */
  public abstract void setEvent(@Nullable MainActivity.EventHandler event);

  @Nullable
  public MainActivity.EventHandler getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Produces a binding for R.layout.activity_main. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller attaches the returned root view, for example with
    // setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
