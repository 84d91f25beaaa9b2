/*
 * Abstract data-binding class for the activity_live_detail layout, holding its back and tools
 * ImageViews, a SmartRefreshLayout and a ViewPager2 as final fields that are set once in the
 * constructor. Callers get an instance from inflate, which builds the view tree from the fixed
 * layout id, or from bind, which wraps a view already inflated from that layout. Each short
 * overload supplies DataBindingUtil's default component and forwards to its deprecated
 * counterpart.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.tinkframe.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTools;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the four views in this order; mixing up the two ImageView arguments would
   * compile but swap ivBack and ivTools.
   */
  protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivTools, SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTools = ivTools;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the layout's root parameters be resolved against it, and attachToRoot
    // decides whether the root is also added to that parent.
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, null, false, component);
  }

  public static ActivityLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id, and the cast gives it this
    // type.
    return (ActivityLiveDetailBinding)bind(component, view, R.layout.activity_live_detail);
  }
}
