/*
 * Implements the home screen binding: it captures fifteen views from the inflated tree, gives each
 * of seven clickable views its own callback, and routes every click through one method to the
 * click proxy. Construction creates callbacks with source ids 1 to 7 and calls invalidateAll,
 * which marks bit 0x4 so the first executeBindings attaches all seven listeners. At click time
 * _internalCallbackOnClick reads the current proxy and picks a proxy method by source id. setProxy
 * marks bit 0x2, notifies property 3 and requests a rebind, while setVm only stores the model.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

/**
 * Wires the search and message entries, the centre banner and the four "more" entries to the click proxy.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 go to the clickable views, which have no entries here, so the views with
        // ids start at 8 and mapBindings needs 15 slots.
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.transformers_layout, 10);
        sViewsWithIds.put(R.id.rv_wallpaper, 11);
        sViewsWithIds.put(R.id.rv_live, 12);
        sViewsWithIds.put(R.id.rv_live3d, 13);
        sViewsWithIds.put(R.id.rv_avatar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; the slots are banner 9, ivBanner 3,
        // refreshLayout 8, rvAvatar 14, rvLive 12, rvLive3d 13, rvWallpaper 11 and
        // transformersLayout 10.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (cn.norterex.tinkframe.widget.transformersLayout.TransformersLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // ivBanner was already assigned by the super call, so its tag is cleared through the
        // inherited field rather than a local one.
        this.ivBanner.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 5);
        mCallback6 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 6);
        mCallback7 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 7);
        // Runs last so that all seven callbacks exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with only the bit
                // that attaches listeners.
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
        // 4 selects the view model and 3 the proxy; any other id returns false.
        if (4 == variableId) {
            setVm((cn.norterex.tinkframe.module.home.state.HomeFragmentViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.home.fragment.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.norterex.tinkframe.module.home.state.HomeFragmentViewModel Vm) {
        // Stores the model only: no bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.home.fragment.HomeFragment.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x2 leaves the listeners as they are; the callbacks read mProxy when tapped, so
            // the new proxy takes effect without re-attaching.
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
            // The flags are read and cleared together under the lock, so a flag set while this
            // pass runs stays for the next one.
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4 and all seven listeners are set;
        // after only a setProxy call they are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.ivBanner.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call see the same proxy.
        cn.norterex.tinkframe.module.home.fragment.HomeFragment.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        // With no proxy the tap is ignored, and an id outside 1 to 7 also does nothing.
        if (proxyJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    proxy.search();
                    break;
                }
                case 2: {
                    proxy.message();
                    break;
                }
                case 3: {
                    // Example: a tap on ivBanner fires mCallback3, whose source id 3 lands here.
                    proxy.sign();
                    break;
                }
                case 4: {
                    proxy.wallpaperMore();
                    break;
                }
                case 5: {
                    proxy.liveMore();
                    break;
                }
                case 6: {
                    proxy.live3dMore();
                    break;
                }
                case 7: {
                    proxy.avatarMore();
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
