/*
 * Abstract data binding for fragment_profile. It keeps the avatar, name and description views as
 * final fields and has two bindable variables: a ProfileFragmentViewModel and a
 * ProfileFragment.ClickProxy. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_profile. The library builds the
 * concrete subclass, which supplies the views to the protected constructor and implements setVm
 * and setProxy to write mVm and mProxy. getVm and getProxy read those fields back.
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
import cn.norterex.tinkframe.module.profile.fragment.ProfileFragment;
import cn.norterex.tinkframe.module.profile.viewModel.ProfileFragmentViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for R.layout.fragment_profile: the user header and the rows of the profile screens.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ProfileFragmentViewModel mVm;

  /**
   * The subclass reads this at click time, so clicks reach whichever proxy is set at that moment;
   * it stays null until setProxy runs.
   */
  @Bindable
  protected ProfileFragment.ClickProxy mProxy;

  /**
   * Parameters are positional: the subclass must pass avatar, then description, then name, and the
   * last two are both TextViews, so swapping them would still compile.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView rivAvatar, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivAvatar = rivAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public abstract void setVm(@Nullable ProfileFragmentViewModel vm);

  @Nullable
  public ProfileFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setProxy(@Nullable ProfileFragment.ClickProxy proxy);

  @Nullable
  public ProfileFragment.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, using the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_profile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
