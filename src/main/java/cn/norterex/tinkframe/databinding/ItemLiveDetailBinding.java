/*
 * Describes the binding for one item_live_detail entry. It holds the container, the player view,
 * the like overlay, the controller, and a loading row with its Lottie animation. These views are
 * exposed as final, non-null fields set once by the subclass constructor. There are no bindable
 * variables, so the binding only offers view access. The component-free inflate and bind overloads
 * fetch the default DataBindingComponent and forward to the deprecated overloads, which resolve
 * item_live_detail through ViewDataBinding.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.player.widget.component.TikTokView;
import cn.norterex.tinkframe.widget.ControllerView;
import cn.norterex.tinkframe.widget.LikeView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract so that ItemLiveDetailBindingImpl can locate each view in the inflated tree and hand it
 * to the constructor here.
 */
public abstract class ItemLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final ControllerView controller;

  @NonNull
  public final LikeView likeview;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * This is the layout's root view, so rlContainer is the same object as getRoot().
   */
  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final TikTokView tiktokView;

  /**
   * The argument order must match the casts in ItemLiveDetailBindingImpl. Each view is matched to
   * its parameter by type and position, not by name.
   */
  protected ItemLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllerView controller, LikeView likeview, LinearLayout llLoading,
      LottieAnimationView loadingLottie, FrameLayout rlContainer, TikTokView tiktokView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controller = controller;
    this.likeview = likeview;
    this.llLoading = llLoading;
    this.loadingLottie = loadingLottie;
    this.rlContainer = rlContainer;
    this.tiktokView = tiktokView;
  }

  @NonNull
  public static ItemLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new item view is added to root immediately.
    return ViewDataBinding.<ItemLiveDetailBinding>inflateInternal(inflater, R.layout.item_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() wherever it belongs.
    return ViewDataBinding.<ItemLiveDetailBinding>inflateInternal(inflater, R.layout.item_live_detail, null, false, component);
  }

  public static ItemLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for views from item_live_detail; any other layout fails the cast.
    return (ItemLiveDetailBinding)bind(component, view, R.layout.item_live_detail);
  }
}
