/*
 * Binds the avatar detail screen's view tree to a click proxy. The constructor finds each needed
 * view, and executeBindings gives the favorite, download and share rows their click listeners.
 * Each listener carries a source id, and _internalCallbackOnClick maps that id to one proxy
 * method. It reads mProxy when the click happens, so a proxy set later still takes effect.
 * mDirtyFlags is guarded by synchronized(this) and records what must be applied again: 0x1 for the
 * proxy and 0x2 for the one-time listener setup. setProxy and invalidateAll set bits and ask for a
 * rebind; executeBindings clears the bits and acts on them.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class ActivityAvatarDetailBindingImpl extends ActivityAvatarDetailBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are read back in the
        // constructor as the root frame and the three rows, and ids fill slots 4 to 14, so 15
        // slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.tl_items, 7);
        sViewsWithIds.put(R.id.civ_user_icon, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.ll_banner, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.ll_tools, 12);
        sViewsWithIds.put(R.id.iv_love, 13);
        sViewsWithIds.put(R.id.tv_love, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout favoriteLayout;
    @NonNull
    private final android.widget.LinearLayout downloadLayout;
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    /**
     * Built once in the constructor; executeBindings hands them to the rows.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAvatarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 15-element array indexed as in sViewsWithIds; the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAvatarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields because nothing in this layout is observed, then the
        // id-found views in the order the parent constructor declares.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[4]
            , (com.example.library.AutoFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find the view, which frees the view's
        // tag.
        this.rootFrame.setTag(null);
        this.favoriteLayout = (android.widget.LinearLayout) bindings[1];
        this.favoriteLayout.setTag(null);
        this.downloadLayout = (android.widget.LinearLayout) bindings[2];
        this.downloadLayout.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[3];
        this.shareLayout.setTag(null);
        // Links root to this binding, so later bind lookups on the root return this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it. executeBindings acts only on 0x2, so
                // this one bit is enough to redo all of its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the proxy. Any other id changes nothing and returns false, so the caller knows
        // it was not accepted.
        if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity.ClickProxy Proxy) {
        // Clicks read mProxy directly, so the new proxy serves the next click at once.
        // notifyPropertyChanged(3) tells observers of this binding that variable 3 changed.
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a setter that runs during this pass sets
        // its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity.ClickProxy proxy = mProxy;
        // Only invalidateAll sets 0x2. setProxy alone (0x1) leaves the listeners as they are,
        // because they look up mProxy on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.favoriteLayout.setOnClickListener(mCallback1);
            this.downloadLayout.setOnClickListener(mCallback2);
            this.shareLayout.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        cn.norterex.tinkframe.module.avatar.activity.AvatarDetailActivity.ClickProxy proxy = mProxy;



        // Example: tapping the download row fires the listener built with id 2, so case 2 calls
        // proxy.download(). If no proxy has been set, the tap does nothing.
        switch(sourceId) {
            case 3: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {



                    proxy.share();
                }
                break;
            }
            case 1: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {



                    proxy.favorite();
                }
                break;
            }
            case 2: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {



                    proxy.download();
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
