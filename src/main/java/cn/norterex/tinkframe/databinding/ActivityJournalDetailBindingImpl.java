/*
 * Binds the journal detail layout: a root LinearLayout, two clickable text views without ids, a
 * title bar, a rounded image and a text view. Construction fills a six-slot array and creates two
 * OnClickListener objects tagged 1 and 2 that call back into this binding. It then calls
 * invalidateAll, and the first rebind pass attaches those listeners to the two text views. A click
 * goes through _internalCallbackOnClick, which reads the proxy current at that moment, so a later
 * proxy needs no new listeners. The view model is only stored.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

/**
 * Wires the copy and save entries to the click proxy.
 */
public class ActivityJournalDetailBindingImpl extends ActivityJournalDetailBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2 belong to the two text views, which
        // mapBindings finds by their binding tags rather than by id.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.riv_image, 4);
        sViewsWithIds.put(R.id.tv_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityJournalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover index 0 for the root through index 5 for tv_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityJournalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tag on the root and both text views is cleared once mapBindings has used it;
        // setRootTag then stores this binding on the root.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind flag, the only one executeBindings tests before
                // attaching the listeners.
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
        // Id 4 goes to setVm and id 3 to setProxy; any other id returns false.
        if (4 == variableId) {
            setVm((cn.norterex.tinkframe.module.journal.viewModel.JournalDetailViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.journal.activity.JournalDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.norterex.tinkframe.module.journal.viewModel.JournalDetailViewModel Vm) {
        // Unlike setProxy, this sets no flag and sends no notification, since no expression reads
        // vm.
        this.mVm = Vm;
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.journal.activity.JournalDetailActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Marks the proxy flag, notifies observers of property 3 (the id setVariable maps to
            // setProxy) and asks for a pass. That pass attaches nothing unless 0x4L is also set,
            // because clicks read mProxy when they happen.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. Example: after just setProxy, dirtyFlags is
        // 0x2L, 0x2L & 0x4L is 0, and this block is skipped while the existing listeners stay in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call below see the same proxy even if
        // setProxy runs in between.
        cn.norterex.tinkframe.module.journal.activity.JournalDetailActivity.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        // With no proxy set, a click is ignored.
        if (proxyJavaLangObjectNull) {
            switch(sourceId) {
                // Source 1 is mCallback1, attached to mboundView1, so that view calls copy; source
                // 2 is mCallback2 on mboundView2, which calls download.
                case 1: {
                    proxy.copy();
                    break;
                }
                case 2: {
                    proxy.download();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): proxy
        flag 2 (0x4L): null
    flag mapping end*/
}
