/*
 * Binds the setup screen to a SetupActivity.ClickProxy. The constructor finds the views, creates
 * three click wrappers and requests a full rebind, and executeBindings then attaches the wrappers
 * to the clean, log-off and log-out rows. A click returns through _internalCallbackOnClick, which
 * reads mProxy at that moment and calls clean, logoff or logout by source id. The setters and
 * executeBindings share mDirtyFlags under the object's lock; only bit 0x4 leads to work, while bit
 * 0x2 just records a proxy change.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.generated.callback.OnClickListener;
import cn.norterex.tinkframe.module.profile.activity.SetupActivity;
import cn.norterex.tinkframe.module.profile.viewModel.SetupActivityViewModel;

public class ActivitySetupBindingImpl extends ActivitySetupBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views referenced only by id land in slots 4 to 6; slots 1 to 3 are the three clickable rows
    // found by tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.sw_default, 5);
    sViewsWithIds.put(R.id.tv_size, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback36;

  private final View.OnClickListener mCallback34;

  private final View.OnClickListener mCallback35;

  public ActivitySetupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root, three tagged rows and three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySetupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor, not slot order; for example, the Switch from
    // slot 5 comes before the TitleBar from slot 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.Switch) bindings[5]
        , (cn.norterex.tinkframe.widget.TitleBar) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the lookup tags on the tagged rows and on the root.
    this.llClean.setTag(null);
    this.llLogoff.setTag(null);
    this.llLogout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new OnClickListener(this, 3);
    mCallback34 = new OnClickListener(this, 1);
    mCallback35 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites all flags with the full-rebind bit that executeBindings checks.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Ids 2 and 3 go to setMv and setProxy; any other id returns false.
      boolean variableSet = true;
    if (2 == variableId) {
      setMv((SetupActivityViewModel) variable);
    }
    else if (3 == variableId) {
      setProxy((SetupActivity.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMv(@Nullable SetupActivityViewModel Mv) {
    // Stores the reference without marking a dirty bit or scheduling a rebind.
    this.mMv = Mv;
  }

  @Override
  public void setProxy(@Nullable SetupActivity.ClickProxy Proxy) {
    this.mProxy = Proxy;
    synchronized(this) {
      // If a previous pass cleared the flags, this leaves 0x2, which executeBindings reads but
      // does not act on; the new proxy is used on the next click anyway.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags together under the lock, so bits set during binding
      // survive to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SetupActivity.ClickProxy proxy = mProxy;
    if ((dirtyFlags & 0x4L) != 0) {
      this.llClean.setOnClickListener(mCallback34);
      this.llLogoff.setOnClickListener(mCallback35);
      this.llLogout.setOnClickListener(mCallback36);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    switch(sourceId) {
      // Every branch re-reads mProxy and skips the call when it is null, so clicks before setProxy
      // are ignored.
      case 1: {
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        SetupActivity.ClickProxy proxy = mProxy;
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
          proxy.clean();
        }
        break;
      }
      case 2: {
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        SetupActivity.ClickProxy proxy = mProxy;
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
          proxy.logoff();
        }
        break;
      }
      case 3: {
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        SetupActivity.ClickProxy proxy = mProxy;
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
          proxy.logout();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable local fields, field changes never need a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
