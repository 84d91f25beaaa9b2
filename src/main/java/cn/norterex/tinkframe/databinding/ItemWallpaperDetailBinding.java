/*
 * Describes the binding for one item_wallpaper_detail entry. It holds a RelativeLayout container,
 * the wallpaper image, the like overlay, the controller, and a loading row with a Lottie
 * animation. These views are exposed as final, non-null fields that the subclass constructor fills
 * once. No bindable variables are declared here. The inflate and bind overloads without a
 * component use the default DataBindingComponent and defer to the deprecated overloads, which
 * resolve item_wallpaper_detail through ViewDataBinding.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.widget.ControllerView;
import cn.norterex.tinkframe.widget.LikeView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract so that ItemWallpaperDetailBindingImpl can resolve the views and supply them through
 * the protected constructor.
 */
public abstract class ItemWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final ControllerView controller;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LikeView likeview;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * This is the root of the layout, so rlContainer and getRoot() refer to the same view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Parameters are matched by position with the casts in ItemWallpaperDetailBindingImpl, so
   * reordering them breaks the mapping.
   */
  protected ItemWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControllerView controller, ImageView ivImage, LikeView likeview, LinearLayout llLoading,
      LottieAnimationView loadingLottie, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controller = controller;
    this.ivImage = ivImage;
    this.likeview = likeview;
    this.llLoading = llLoading;
    this.loadingLottie = loadingLottie;
    this.rlContainer = rlContainer;
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the registered default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the item its layout params. If attachToRoot is true, the item is also
    // added to root.
    return ViewDataBinding.<ItemWallpaperDetailBinding>inflateInternal(inflater, R.layout.item_wallpaper_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent until the caller attaches it.
    return ViewDataBinding.<ItemWallpaperDetailBinding>inflateInternal(inflater, R.layout.item_wallpaper_detail, null, false, component);
  }

  public static ItemWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error unless the view was inflated from item_wallpaper_detail.
    return (ItemWallpaperDetailBinding)bind(component, view, R.layout.item_wallpaper_detail);
  }
}
