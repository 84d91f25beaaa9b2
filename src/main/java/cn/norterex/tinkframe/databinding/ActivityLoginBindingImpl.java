/*
 * Concrete binding for the login layout that connects five clickable views to a
 * LoginActivity.ClickProxy. The constructor maps ten view slots, clears the tags on the bound
 * views, creates five generated OnClickListener objects with source ids 1 to 5, and then calls
 * invalidateAll. executeBindings attaches those listeners only when dirty bit 0x2 is set. A click
 * comes back through _internalCallbackOnClick, which reads mProxy at that moment and calls the
 * matching proxy method, so a proxy set later still receives clicks. mDirtyFlags is read and
 * written only inside synchronized(this).
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, at slots 6 to 9; slots 0 to 5 are
     * found by mapBindings without this table and are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.zheng_ce, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback50;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must exceed every index read from bindings below (highest is 9), or
        // the array lookups would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; 0 observable local
        // fields agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.fuWuTv.setTag(null);
        this.ivBack.setTag(null);
        this.llMobile.setTag(null);
        this.llQqLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yiSiTv.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback49 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 4);
        mCallback47 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 2);
        mCallback48 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 3);
        mCallback46 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        mCallback50 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 5);
        // Comes after the listeners are built because the bind pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with just the 0x2
                // bit that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 3 is the generated id of the proxy variable; any other id returns false, telling the
        // caller this layout has no such variable.
        if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Sets only bit 0x1, so the rebind this requests does not reattach listeners; they
            // already read mProxy whenever a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a flag set while bindings run starts
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy proxy = mProxy;
        // Example: after the constructor the flags are 0x2, so the five listeners are attached;
        // after a later setProxy the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fuWuTv.setOnClickListener(mCallback49);
            this.ivBack.setOnClickListener(mCallback46);
            this.llMobile.setOnClickListener(mCallback48);
            this.llQqLogin.setOnClickListener(mCallback47);
            this.yiSiTv.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the generated listener that received the click; an id
        // with no case does nothing.
        switch(sourceId) {
            // Id 4 comes from mCallback49 on fuWuTv.
            case 4: {
                // localize variables for thread safety
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy proxy = mProxy;



                // A click that arrives while mProxy is null is dropped with no call.
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {




                    proxy.userAgreement();
                }
                break;
            }
            // Id 2 comes from mCallback47 on llQqLogin.
            case 2: {
                // localize variables for thread safety
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy proxy = mProxy;



                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {




                    proxy.qqLogin();
                }
                break;
            }
            // Id 3 comes from mCallback48 on llMobile.
            case 3: {
                // localize variables for thread safety
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy proxy = mProxy;



                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {




                    proxy.mobileLogin();
                }
                break;
            }
            // Id 1 comes from mCallback46 on ivBack.
            case 1: {
                // localize variables for thread safety
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy proxy = mProxy;



                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {




                    proxy.back();
                }
                break;
            }
            // Id 5 comes from mCallback50 on yiSiTv.
            case 5: {
                // localize variables for thread safety
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.profile.activity.LoginActivity.ClickProxy proxy = mProxy;



                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {




                    proxy.privacyAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxy
        flag 1 (0x2L): null
    flag mapping end*/
}
