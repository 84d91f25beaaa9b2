/*
 * Holds the image, the title bar and the two text views of the image editor screen as final
 * references. The binding is built either by inflating R.layout.activity_image_editor or by
 * attaching to a root already inflated from it. The layout declares no variables, so the class
 * exposes only the views. Every overload reaches inflateInternal or the base bind helper with that
 * same layout id, using DataBindingUtil's default component when none is given.
 */
package cn.norterex.tinkframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.widget.TitleBar;

public abstract class ActivityImageEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGray;

  @NonNull
  public final TextView tvSave;

  /**
   * The subclass passes the views in the order ivImage, titleBar, tvGray, tvSave. Its constructor
   * call must keep that order, since all four share no common check beyond the casts.
   */
  protected ActivityImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TitleBar titleBar, TextView tvGray, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.titleBar = titleBar;
    this.tvGray = tvGray;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the binding so binding adapters can be looked up on it.
    return ViewDataBinding.<ActivityImageEditorBinding>inflateInternal(inflater, R.layout.activity_image_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root's layout parameters are dropped and
    // the caller adds getRoot to a view tree.
    return ViewDataBinding.<ActivityImageEditorBinding>inflateInternal(inflater, R.layout.activity_image_editor, null, false, component);
  }

  public static ActivityImageEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an activity_image_editor layout.
    return (ActivityImageEditorBinding)bind(component, view, R.layout.activity_image_editor);
  }
}
