/*
 * Declares the views of the login layout as public final fields, and a bindable click proxy that
 * the layout's bindings can reach. A subclass locates the nine views and passes them to the
 * constructor. It also implements setProxy, which stores the proxy in mProxy for getProxy to
 * return. The inflate and bind overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated ones, which work against
 * R.layout.activity_login.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.profile.activity.LoginActivity;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for R.layout.activity_login: its views and the click proxy the layout calls.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView fuWuTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llQqLogin;

  @NonNull
  public final TextView yiSiTv;

  @NonNull
  public final TextView zhengCe;

  /**
   * Null until setProxy is called on the concrete binding. getProxy returns whatever was last
   * stored here.
   */
  @Bindable
  protected LoginActivity.ClickProxy mProxy;

  /**
   * Several parameters share a type: three TextViews, two ImageViews and two LinearLayouts. A
   * subclass that swaps them in this order still compiles but assigns the wrong view to a field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView fuWuTv, ImageView ivBack, ImageView ivBg, RoundedImageView ivLogo,
      LinearLayout llMobile, LinearLayout llQqLogin, TextView yiSiTv, TextView zhengCe) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.fuWuTv = fuWuTv;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.llMobile = llMobile;
    this.llQqLogin = llQqLogin;
    this.yiSiTv = yiSiTv;
    this.zhengCe = zhengCe;
  }

  /**
   * Abstract so the concrete binding can store the proxy and decide whether a rebind is needed.
   */
  public abstract void setProxy(@Nullable LoginActivity.ClickProxy proxy);

  @Nullable
  public LoginActivity.ClickProxy getProxy() {
    // Returns the stored proxy as is, including null before any setProxy call.
    return mProxy;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built from R.layout.activity_login. attachToRoot decides whether the new
    // tree is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login layout for this cast to hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
