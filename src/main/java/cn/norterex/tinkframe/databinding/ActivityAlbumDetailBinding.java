/*
 * Typed binding for the album-detail layout: it exposes fifteen views by field and one bindable
 * click proxy. The views are the header image, the collect, download and share rows, counters, a
 * tag flow, a list and a scroll container. Instances come from the static inflate or bind helpers,
 * and the concrete binding supplies setProxy. Each field is final and assigned once in the
 * constructor, so it refers to a view in one inflated tree for the binding's whole life.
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

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity;
import cn.norterex.tinkframe.widget.TitleBar;

import com.example.library.AutoFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView civUserIcon;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final LinearLayout llBanner;

  /**
   * llCollect, llDownload and llShare are the three rows the concrete binding wires to click
   * callbacks.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShare;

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
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvNickname;

  /**
   * The concrete binding's callbacks read this when a click fires; while it is null, clicks on the
   * wired rows are ignored.
   */
  @Bindable
  protected AlbumDetailActivity.ClickProxy mProxy;

  protected ActivityAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView civUserIcon, ImageView ivLove, LinearLayout llBanner,
      LinearLayout llCollect, LinearLayout llDownload, LinearLayout llShare, LinearLayout llTools,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, TitleBar titleBar,
      AutoFlowLayout tlItems, TextView tvCollectCount, TextView tvImageCount, TextView tvLove,
      TextView tvNickname) {
    // ActivityAlbumDetailBindingImpl passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserIcon = civUserIcon;
    this.ivLove = ivLove;
    this.llBanner = llBanner;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.llShare = llShare;
    this.llTools = llTools;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tlItems = tlItems;
    this.tvCollectCount = tvCollectCount;
    this.tvImageCount = tvImageCount;
    this.tvLove = tvLove;
    this.tvNickname = tvNickname;
  }

  /**
   * ActivityAlbumDetailBindingImpl stores the proxy, sets dirty bit 0x1, notifies property id 3
   * and requests a rebind.
   */
  public abstract void setProxy(@Nullable AlbumDetailActivity.ClickProxy proxy);

  @Nullable
  public AlbumDetailActivity.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_album_detail, null, false, component);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.activity_album_detail.
    return (ActivityAlbumDetailBinding)bind(component, view, R.layout.activity_album_detail);
  }
}
