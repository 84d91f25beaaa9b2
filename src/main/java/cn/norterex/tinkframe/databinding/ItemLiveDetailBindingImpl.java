/*
 * Resolves the views of item_live_detail into ItemLiveDetailBinding's fields and otherwise has
 * nothing to bind. mapBindings walks the view tree once and fills a six-slot array: slot 0 is the
 * root and the other slots come from the id table. The constructor casts each slot into its field,
 * clears the root's layout tag and marks the binding dirty. executeBindings then only resets the
 * flags, because no expression depends on a variable or an observable field.
 */
package cn.norterex.tinkframe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class ItemLiveDetailBindingImpl extends ItemLiveDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to an array slot used in the constructor's casts. The root FrameLayout
        // needs no entry because it always occupies slot 0.
        sViewsWithIds.put(R.id.tiktokView, 1);
        sViewsWithIds.put(R.id.likeview, 2);
        sViewsWithIds.put(R.id.llLoading, 3);
        sViewsWithIds.put(R.id.loading_lottie, 4);
        sViewsWithIds.put(R.id.controller, 5);
    }

    public ItemLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.norterex.tinkframe.widget.ControllerView) bindings[5]
            , (cn.norterex.tinkframe.widget.LikeView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (cn.norterex.tinkframe.player.widget.component.TikTokView) bindings[1]
            );
        // Clears the tag that the layout placed on the root to mark it for binding.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a full invalidation. It is cleared again by executeBindings on the
                // next rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true only between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes never
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bindings to apply, clearing the flag is enough to leave nothing pending.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor's invalidateAll before any rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
