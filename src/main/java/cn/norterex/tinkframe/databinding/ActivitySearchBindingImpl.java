/*
 * Binds the search screen layout to a SearchActivity.ClickProxy. The constructor maps the layout's
 * views into the inherited fields, creates three click wrappers and marks a full rebind.
 * executeBindings then attaches those wrappers to the back icon, the clean icon and the text view
 * in slot 3. Clicks come back through _internalCallbackOnClick, which reads mProxy at click time,
 * so a proxy set after binding still receives clicks. mDirtyFlags is the state shared by the
 * setters and executeBindings, and every method touches it under the object's lock.
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.generated.callback.OnClickListener;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are referenced only by id get fixed slots 4 to 6 in the bindings array; slot
        // 0 is the root and slots 1 to 3 are the tagged views that take part in bindings.
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.et_keyword, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a seven-slot array (root, three tagged
        // views, three id-only views); the private constructor then picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting. Each cast must match its slot number; for example, the EditText is slot 5
        // because sViewsWithIds maps et_keyword to 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ivBack.setTag(null);
        this.ivClean.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // Sets the full-rebind flag so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: 0x4 alone means rebind everything,
                // and executeBindings tests only this bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2 and 3 are accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setMv((cn.norterex.tinkframe.module.category.viewModel.SearchActivityViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.category.activity.SearchActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMv(@Nullable cn.norterex.tinkframe.module.category.viewModel.SearchActivityViewModel Mv) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mMv = Mv;
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.category.activity.SearchActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x2 records the proxy change. executeBindings acts only on 0x4, so flags of 0x2
            // give 0x2 & 0x4 = 0 and the listeners are not reattached. Clicks still reach the new
            // proxy because the callbacks read mProxy when they fire.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 3, the same id setVariable routes here, and then asks
        // the base class to schedule a binding pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.category.activity.SearchActivity.ClickProxy proxy = mProxy;
        // Listeners are attached only on a full invalidation, which the constructor triggers at
        // least once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback24);
            this.ivClean.setOnClickListener(mCallback25);
            this.mboundView3.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each branch re-reads mProxy and skips the call when it is null, so a click before
            // setProxy, or after setProxy(null), does nothing instead of throwing.
            case 2: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.category.activity.SearchActivity.ClickProxy proxy = mProxy;
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.cleanKeyword();
                }
                break;
            }
            case 3: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.category.activity.SearchActivity.ClickProxy proxy = mProxy;
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.toSearch();
                }
                break;
            }
            case 1: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;
                // proxy
                cn.norterex.tinkframe.module.category.activity.SearchActivity.ClickProxy proxy = mProxy;
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.close();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
