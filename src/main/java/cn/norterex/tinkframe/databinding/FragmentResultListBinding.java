/*
 * Exposes the list and its pull-to-refresh container from the fragment_result_list layout as
 * non-null fields. It can create that binding by inflating the layout fresh or by binding a view
 * that already exists. The short overloads all look up the default DataBindingComponent and
 * delegate to the deprecated variants. Only those variants name R.layout.fragment_result_list, so
 * every path ends in ViewDataBinding with that id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentResultListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The view
   * references are supplied already resolved by the subclass.
   */
  protected FragmentResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as part of inflation.
    return ViewDataBinding.<FragmentResultListBinding>inflateInternal(inflater, R.layout.fragment_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentResultListBinding>inflateInternal(inflater, R.layout.fragment_result_list, null, false, component);
  }

  public static FragmentResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views whose layout is fragment_result_list.
    return (FragmentResultListBinding)bind(component, view, R.layout.fragment_result_list);
  }
}
