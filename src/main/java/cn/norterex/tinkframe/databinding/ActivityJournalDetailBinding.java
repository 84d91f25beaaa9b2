/*
 * Holds the rounded image, title bar and text view of the journal detail screen, plus two bindable
 * variables: a view model and a click proxy whose methods the layout's click entries call.
 * Instances come from inflating R.layout.activity_journal_detail or from binding an existing root
 * of it, using DataBindingUtil's default component when none is given. The setters are abstract,
 * so the concrete binding decides which of them schedules a rebind; the getters only read the
 * fields.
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
import cn.norterex.tinkframe.module.journal.activity.JournalDetailActivity;
import cn.norterex.tinkframe.module.journal.viewModel.JournalDetailViewModel;
import cn.norterex.tinkframe.widget.TitleBar;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for R.layout.activity_journal_detail: the image, its words and the copy and save entries.
 */
public abstract class ActivityJournalDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView rivImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvText;

  /**
   * Null until setVm stores a value; getVm returns it as is.
   */
  @Bindable
  protected JournalDetailViewModel mVm;

  /**
   * Null until setProxy runs; while null, clicks on the copy and save entries do nothing in the
   * concrete binding.
   */
  @Bindable
  protected JournalDetailActivity.ClickProxy mProxy;

  /**
   * The subclass passes rivImage, titleBar and tvText in this order; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityJournalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView rivImage, TitleBar titleBar, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivImage = rivImage;
    this.titleBar = titleBar;
    this.tvText = tvText;
  }

  public abstract void setVm(@Nullable JournalDetailViewModel vm);

  @Nullable
  public JournalDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setProxy(@Nullable JournalDetailActivity.ClickProxy proxy);

  @Nullable
  public JournalDetailActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding so adapter methods can be looked up on it.
    return ViewDataBinding.<ActivityJournalDetailBinding>inflateInternal(inflater, R.layout.activity_journal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout parameters are dropped and the caller adds
    // getRoot to a view tree.
    return ViewDataBinding.<ActivityJournalDetailBinding>inflateInternal(inflater, R.layout.activity_journal_detail, null, false, component);
  }

  @NonNull
  public static ActivityJournalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJournalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_journal_detail layout.
    return (ActivityJournalDetailBinding)bind(component, view, R.layout.activity_journal_detail);
  }
}
