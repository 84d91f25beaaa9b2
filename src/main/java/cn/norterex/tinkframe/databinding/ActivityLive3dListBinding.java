/*
 * Abstract data-binding class for the activity_live3d_list layout, exposing its RecyclerView,
 * SmartRefreshLayout and TitleBar as final fields. Its static factories either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call the base
 * inflateInternal or bind with the fixed layout id.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.widget.TitleBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLive3dListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The concrete subclass calls this with the views it located in the inflated layout;
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it.
   */
  protected ActivityLive3dListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLive3dListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLive3dListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLive3dListBinding>inflateInternal(inflater, R.layout.activity_live3d_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLive3dListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLive3dListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, so the
    // caller must add it to a view hierarchy itself.
    return ViewDataBinding.<ActivityLive3dListBinding>inflateInternal(inflater, R.layout.activity_live3d_list, null, false, component);
  }

  public static ActivityLive3dListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLive3dListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base lookup returns for this layout id.
    return (ActivityLive3dListBinding)bind(component, view, R.layout.activity_live3d_list);
  }
}
