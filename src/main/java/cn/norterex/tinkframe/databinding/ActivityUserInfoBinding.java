/*
 * Declares the binding type for R.layout.activity_user_info. Final fields expose the avatar image,
 * the title bar and two text views, and one bindable slot holds a UserInfoActivity.ClickProxy that
 * subclasses set through setProxy. Instances come from static inflate and bind methods; those
 * without a component use DataBindingUtil's default and forward to the deprecated overloads. The
 * deprecated overloads pass the layout id to ViewDataBinding's inflateInternal or bind and cast
 * the result.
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
import cn.norterex.tinkframe.module.profile.activity.UserInfoActivity;
import cn.norterex.tinkframe.widget.TitleBar;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTvDesc;

  /**
   * Bindable so a change to it can be announced by property id; only setProxy in a subclass writes
   * it.
   */
  @Bindable
  protected UserInfoActivity.ClickProxy mProxy;

  /**
   * The subclass finds and casts the views before this constructor runs; it only stores them.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView rivAvatar, TitleBar titleBar, TextView tvName, TextView tvTvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivAvatar = rivAvatar;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvTvDesc = tvTvDesc;
  }

  public abstract void setProxy(@Nullable UserInfoActivity.ClickProxy Proxy);

  @Nullable
  public UserInfoActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout gets root's layout params but is not added to
    // root.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
