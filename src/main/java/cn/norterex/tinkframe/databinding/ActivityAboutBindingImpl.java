/*
 * Concrete about-screen binding: it finds the layout's views, attaches click callbacks to three
 * rows, and passes each click to the current ClickProxy. The constructor maps the views, creates
 * the callbacks and calls invalidateAll. That sets the only bit executeBindings tests, so the next
 * pass attaches the listeners. setProxy sets a different bit and only schedules a pass, because
 * the proxy is read fresh when a click fires. mDirtyFlags is read and written while synchronized
 * on this.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.generated.callback.OnClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id'd views go to slots 4 and 5 of the bindings array. Slots 0 to 3 hold the root and the
        // three tagged rows, so mapBindings is sized 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tv_version_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on each captured view once it has been stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This runs after the field initializer, so the flags end up exactly 0x4 and
        // hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any proxy bit; 0x4 is the bit that makes
                // executeBindings attach the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 goes to setVm and id 3 to setProxy. Any other id returns false, so the caller can
        // tell the variable was not taken.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((cn.norterex.tinkframe.module.profile.viewModel.AboutActivityViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.profile.activity.AboutActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.norterex.tinkframe.module.profile.viewModel.AboutActivityViewModel Vm) {
        this.mVm = Vm;
    }
    public void setProxy(@Nullable cn.norterex.tinkframe.module.profile.activity.AboutActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // executeBindings does not test bit 0x2, so the resulting pass attaches nothing.
            // Clicks still reach the new proxy because the callback reads mProxy when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setProxy during this pass
            // leaves a fresh bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.profile.activity.AboutActivity.ClickProxy proxy = mProxy;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time. If it is null the click is dropped, and a sourceId outside 1 to 3
        // also does nothing.
        cn.norterex.tinkframe.module.profile.activity.AboutActivity.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;



        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {



            switch(sourceId) {
                case 3: {
                    proxy.privacyAgreement();
                    break;
                }
                case 1: {
                    proxy.version();
                    break;
                }
                case 2: {
                    proxy.userAgreement();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
