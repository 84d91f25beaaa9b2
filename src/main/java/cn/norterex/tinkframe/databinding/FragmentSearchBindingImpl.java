/*
 * Wires the fragment_search views to their binding fields and routes taps on tvClean to the click
 * proxy's clean method. The constructor maps the view tree into an array and clears the layout
 * tags. It then creates a single click callback and marks everything dirty. mDirtyFlags, guarded
 * by synchronized(this), records what changed. executeBindings takes a snapshot of it and clears
 * it, and it attaches the listener only on a full invalidation. The listener looks up mProxy at
 * click time, so a later setProxy takes effect without reattaching.
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is tvClean,
        // which is found by its binding tag rather than its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_hot_key, 2);
        sViewsWithIds.put(R.id.fl_search, 3);
        sViewsWithIds.put(R.id.rv_history, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views: the root plus the four views named in the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views so that they are free for other use.
        this.mboundView0.setTag(null);
        this.tvClean.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back into _internalCallbackOnClick, which handles only this one
        // callback.
        mCallback37 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4, the flag that executeBindings checks to
                // attach the click listener.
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
        boolean variableSet = true;
        // Id 2 selects the view model and id 3 selects the proxy. Id 3 is the same id setProxy
        // passes to notifyPropertyChanged. For any other id the method returns false, so callers
        // know that this layout has no such variable.
        if (2 == variableId) {
            setMv((cn.norterex.tinkframe.module.category.viewModel.SearchFragmentViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.category.fragment.SearchFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMv(@Nullable cn.norterex.tinkframe.module.category.viewModel.SearchFragmentViewModel Mv) {
        // Only stores the model. No bit is set and no rebind is requested, because executeBindings
        // reads nothing from it.
        this.mMv = Mv;
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.category.fragment.SearchFragment.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Sets 0x2 for the proxy, but the listener is attached only under 0x4 because the
            // callback reads the current proxy when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings for a pending rebind instead of running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound here (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives during binding sets new
            // bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.category.fragment.SearchFragment.ClickProxy proxy = mProxy;
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation, so the same callback object stays on the view.
            this.tvClean.setOnClickListener(mCallback37);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean proxyJavaLangObjectNull = false;
        cn.norterex.tinkframe.module.category.fragment.SearchFragment.ClickProxy proxy = mProxy;



        // A tap that comes before setProxy, or after the proxy is set to null, does nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            proxy.clean();
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
