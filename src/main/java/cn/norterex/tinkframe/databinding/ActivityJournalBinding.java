/*
 * Holds the title bar, the refresh layout from the SmartRefreshLayout library and the RecyclerView
 * inside it for the journal screen, plus a bindable view model. Instances come from inflating
 * R.layout.activity_journal or from binding a root already inflated from it. Each overload without
 * a component passes DataBindingUtil's default one. setVm is abstract, so the concrete binding
 * chooses whether storing a view model triggers a rebind, and getVm just reads the field.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.journal.viewModel.JournalViewModel;
import cn.norterex.tinkframe.widget.TitleBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_journal: the title bar and the journal grid inside its refresh layout.
 */
public abstract class ActivityJournalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setVm stores one; getVm returns it directly.
   */
  @Bindable
  protected JournalViewModel mVm;

  /**
   * The subclass must pass recyclerView, refreshLayout and titleBar in this order; the fields are
   * final, so the views can't be swapped later.
   */
  protected ActivityJournalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable JournalViewModel vm);

  @Nullable
  public JournalViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to the binding so adapter methods can be looked up on it.
    return ViewDataBinding.<ActivityJournalBinding>inflateInternal(inflater, R.layout.activity_journal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, which drops the root's layout parameters; the
    // caller adds getRoot itself.
    return ViewDataBinding.<ActivityJournalBinding>inflateInternal(inflater, R.layout.activity_journal, null, false, component);
  }

  @NonNull
  public static ActivityJournalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJournalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of an activity_journal layout.
    return (ActivityJournalBinding)bind(component, view, R.layout.activity_journal);
  }
}
