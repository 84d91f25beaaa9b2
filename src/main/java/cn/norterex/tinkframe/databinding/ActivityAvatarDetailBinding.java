/*
 * Typed binding for the avatar-detail layout: it exposes eleven views by field and one bindable
 * click proxy. The views are the header image, a like icon and count, a banner and tools row, a
 * tag flow, a list, a pager, a scroll container and the title bar. Callers get an instance from
 * the static inflate or bind helpers and pass the proxy through setProxy. A concrete subclass
 * supplies that setter. Each field is final and assigned once in the constructor, so it refers to
 * a view in one inflated tree for the binding's whole life.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity;
import cn.norterex.tinkframe.widget.TitleBar;

import com.example.library.AutoFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityAvatarDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView civUserIcon;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AutoFlowLayout tlItems;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Exposed through getProxy and written only through the subclass's setProxy.
   */
  @Bindable
  protected AvatarDetailActivity.ClickProxy mProxy;

  protected ActivityAvatarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView civUserIcon, ImageView ivLove, LinearLayout llBanner, LinearLayout llTools,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, TitleBar titleBar,
      AutoFlowLayout tlItems, TextView tvLove, TextView tvNickname, ViewPager2 viewPager) {
    // _localFieldCount is handed to the library unchanged, and the view fields are assigned after
    // the base state exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserIcon = civUserIcon;
    this.ivLove = ivLove;
    this.llBanner = llBanner;
    this.llTools = llTools;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tlItems = tlItems;
    this.tvLove = tvLove;
    this.tvNickname = tvNickname;
    this.viewPager = viewPager;
  }

  /**
   * Abstract here, so the subclass decides whether setting the proxy also marks the binding dirty
   * and requests a rebind.
   */
  public abstract void setProxy(@Nullable AvatarDetailActivity.ClickProxy proxy);

  @Nullable
  public AvatarDetailActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityAvatarDetailBinding>inflateInternal(inflater, R.layout.activity_avatar_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarDetailBinding>inflateInternal(inflater, R.layout.activity_avatar_detail, null, false, component);
  }

  @NonNull
  public static ActivityAvatarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAvatarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.activity_avatar_detail.
    return (ActivityAvatarDetailBinding)bind(component, view, R.layout.activity_avatar_detail);
  }
}
