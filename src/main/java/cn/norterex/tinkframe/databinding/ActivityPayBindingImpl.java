/*
 * Concrete binding for the pay layout, which routes clicks on one Button to
 * PayActivity.ClickProxy.createOrder. The constructor maps thirteen view slots, hands eleven of
 * them to the superclass, keeps the root and the Button in private fields, creates a single
 * generated OnClickListener with source id 1, and then calls invalidateAll. executeBindings
 * attaches that listener when dirty bit 0x2 is set. Because there is only one listener,
 * _internalCallbackOnClick ignores sourceId and reads mProxy at click time, so setProxy does not
 * need to reattach anything. mDirtyFlags is read and written only inside synchronized(this).
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class ActivityPayBindingImpl extends ActivityPayBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, at slots 2 to 12; slot 0 is the root
     * and slot 1 the Button, which are found by mapBindings without this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.rl_goods, 3);
        sViewsWithIds.put(R.id.rv_goods_image, 4);
        sViewsWithIds.put(R.id.tv_goods_name, 5);
        sViewsWithIds.put(R.id.tv_goods_integral, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.ll_edit, 8);
        sViewsWithIds.put(R.id.et_account, 9);
        sViewsWithIds.put(R.id.et_remark, 10);
        sViewsWithIds.put(R.id.tv_count_text, 11);
        sViewsWithIds.put(R.id.tv_goods_integral2, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 covers indexes 0 to 12; each index used in the constructor must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, which does not match
        // slot order: the two EditTexts come from slots 9 and 10 and come first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The Button is kept privately rather than passed to the superclass, because only this
        // class attaches its listener.
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops the all-ones initial value, so the first pass attaches the
                // Button listener.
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
        // 3 is the generated id of the proxy variable; other ids return false.
        if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Only bit 0x1 is set, so the rebind from setProxy skips attaching the listener again.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set during this pass leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy proxy = mProxy;
        // Example: after the constructor the flags are 0x2 and the listener is attached; after
        // setProxy alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        cn.norterex.tinkframe.module.mall.activity.PayActivity.ClickProxy proxy = mProxy;



        // A click that arrives before a proxy is set, or after it is set to null, makes no call.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {




            proxy.createOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Proxy
        flag 1 (0x2L): null
    flag mapping end*/
}
