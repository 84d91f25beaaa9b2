/*
 * Concrete binding for the main layout. The constructor maps three view slots, passes the bottom
 * navigation view and the content FrameLayout to the superclass, and keeps the root
 * RelativeLayout. The vm and event setters only store their values: they set no dirty bit and
 * request no rebind. executeBindings just clears the flags under the lock and touches no view.
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 holds the content frame and slot 2 the bottom navigation view; slot 0 is the
        // root, found by mapBindings without this table.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 covers indexes 0 to 2, which are all the indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the navigation view before the frame, so the arguments run from
        // slot 2 to slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit mapped to null in the flag table, which is the one invalidateAll
                // sets.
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
        // Generated ids: 4 is vm and 1 is event; any other id returns false.
        if (4 == variableId) {
            setVm((cn.norterex.tinkframe.module.main.viewModel.MainActivityViewModel) variable);
        }
        else if (1 == variableId) {
            setEvent((cn.norterex.tinkframe.module.main.activity.MainActivity.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.norterex.tinkframe.module.main.viewModel.MainActivityViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setEvent(@Nullable cn.norterex.tinkframe.module.main.activity.MainActivity.EventHandler Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expression reads vm or event, so each pass only resets the flags, and
        // hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
