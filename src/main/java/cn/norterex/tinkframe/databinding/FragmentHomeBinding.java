/*
 * Declares the home screen binding: the refresh layout, the top banner, the transformers layout,
 * the centre image and four recycler views as public final fields. A subclass stores the bindable
 * view model and click proxy through setVm and setProxy. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_home, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent(). A caller inflates, then sets
 * the proxy so taps on the bound views reach it.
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
import cn.norterex.tinkframe.module.home.fragment.HomeFragment;
import cn.norterex.tinkframe.module.home.state.HomeFragmentViewModel;
import cn.norterex.tinkframe.widget.transformersLayout.TransformersLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_home: the banner, the navigation pages, the centre banner and the four preview grids.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Unlike the other fields here, the subclass also gives this view a click listener, which calls
   * the proxy's sign.
   */
  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvLive3d;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TransformersLayout transformersLayout;

  @Bindable
  protected HomeFragmentViewModel mVm;

  /**
   * The subclass reads this at click time, so while it is null the bound taps do nothing.
   */
  @Bindable
  protected HomeFragment.ClickProxy mProxy;

  /**
   * The views arrive already cast by the subclass in this parameter order, which is not their slot
   * order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, RoundedImageView ivBanner, SmartRefreshLayout refreshLayout, RecyclerView rvAvatar, RecyclerView rvLive, RecyclerView rvLive3d, RecyclerView rvWallpaper, TransformersLayout transformersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBanner = ivBanner;
    this.refreshLayout = refreshLayout;
    this.rvAvatar = rvAvatar;
    this.rvLive = rvLive;
    this.rvLive3d = rvLive3d;
    this.rvWallpaper = rvWallpaper;
    this.transformersLayout = transformersLayout;
  }

  public abstract void setVm(@Nullable HomeFragmentViewModel vm);

  @Nullable
  public HomeFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setProxy(@Nullable HomeFragment.ClickProxy proxy);

  @Nullable
  public HomeFragment.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home under the given parent and returns its binding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_home and casts the result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
