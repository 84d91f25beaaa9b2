/*
 * Declares typed references to the three views of the activity_live3d_detail layout, plus static
 * factories that return a concrete binding for that layout. The overloads without a component
 * argument fill in DataBindingUtil's default component and pass on to the deprecated overloads.
 * Those overloads inflate or bind against R.layout.activity_live3d_detail through ViewDataBinding.
 * Each field is set once, in a constructor that only a subclass can call.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.widget.ControllerView;

/**
 * Gives typed access to the views of activity_live3d_detail: the frame the layers go into, the
 * controller over them and the back button.
 */
public abstract class ActivityLive3dDetailBinding extends ViewDataBinding {
  @NonNull
  public final ControllerView controller;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected ActivityLive3dDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllerView controller, FrameLayout frameLayout, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are assigned by position. The subclass must pass the controller, the frame and
    // the back button in this exact order.
    this.controller = controller;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityLive3dDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLive3dDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityLive3dDetailBinding>inflateInternal(inflater, R.layout.activity_live3d_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLive3dDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLive3dDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the XML root have no parent to build LayoutParams
    // from.
    return ViewDataBinding.<ActivityLive3dDetailBinding>inflateInternal(inflater, R.layout.activity_live3d_detail, null, false, component);
  }

  public static ActivityLive3dDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLive3dDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_live3d_detail layout, because the
    // lookup is keyed on that layout id.
    return (ActivityLive3dDetailBinding)bind(component, view, R.layout.activity_live3d_detail);
  }
}
