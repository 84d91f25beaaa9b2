/*
 * Binds the user screen to a UserActivity.ClickProxy. The constructor maps eight views, creates
 * one click wrapper for the follow button and requests a full rebind, and executeBindings attaches
 * that wrapper. The click comes back through _internalCallbackOnClick, which ignores the source id
 * because only one callback exists, and calls follow on whatever mProxy holds at that moment. The
 * setters and executeBindings share mDirtyFlags under the object's lock: bit 0x4 means rebind
 * everything and bit 0x2 marks a proxy change.
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.generated.callback.OnClickListener;

public class ActivityUserBindingImpl extends ActivityUserBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 hold views found only by id; slot 1 is the follow button, the sole tagged
        // view, and slot 0 is the root.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.rivAvatar, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;

    public ActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the follow button and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the
        // TabLayout from slot 6 comes before the TitleBar from slot 2, so a new view must be
        // placed where the base constructor expects it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the lookup tag on the one view found by tag.
        this.btnFollow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-rebind bit.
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
        // Ids 2 and 3 route to setMv and setProxy; other ids return false.
        boolean variableSet = true;
        if (2 == variableId) {
            setMv((cn.norterex.tinkframe.module.profile.viewModel.UserActivityViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMv(@Nullable cn.norterex.tinkframe.module.profile.viewModel.UserActivityViewModel Mv) {
        // Stores the reference without a dirty bit or a rebind request.
        this.mMv = Mv;
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Records the proxy change; executeBindings reattaches only on 0x4, and the new proxy
            // takes effect at the next click anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps any bit set mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy proxy = mProxy;
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnFollow.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy
        cn.norterex.tinkframe.module.user.activity.UserActivity.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // A null proxy makes the click a no-op rather than a NullPointerException.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            proxy.follow();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes are ignored.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
