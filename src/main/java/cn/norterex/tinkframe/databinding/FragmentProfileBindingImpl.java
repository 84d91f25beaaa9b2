/*
 * Concrete binding for fragment_profile that turns clicks on twelve views into calls on the
 * current ClickProxy. The constructor collects sixteen views: the root, twelve clickable rows and
 * three header views. It then creates twelve click callbacks, each numbered 1 to 12, and calls
 * invalidateAll. The first executeBindings, triggered by the 0x4 flag, attaches callback n to view
 * n. Later clicks come back through _internalCallbackOnClick, which chooses the proxy method from
 * that number. setProxy only swaps the stored proxy and marks a flag, because the handler reads
 * mProxy at each click.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

/**
 * Wires the header and every row to the click proxy.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 hold the views the layout's bindings refer to, and the three header views
        // with ids take slots 13 to 15, so mapBindings needs 16 slots.
        sViewsWithIds.put(R.id.riv_avatar, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 is a LinearLayout and gets callback 1, which calls proxy.user(); mboundView2 to
     * mboundView12 are TextViews wired the same way to callbacks 2 to 12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header views follow the base constructor's order (avatar, description, name), which
        // is why slot 15 is passed before slot 14.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // The tags of the twelve rows and the root were cleared above; this stores the binding
        // itself on the root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        // Each callback gets this binding as its listener and its own number. That number is the
        // sourceId switched on in _internalCallbackOnClick, so callback 2 ends in
        // proxy.favorite().
        mCallback2 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 5);
        mCallback6 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 6);
        mCallback7 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 7);
        mCallback8 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 8);
        mCallback9 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 9);
        mCallback10 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 10);
        mCallback11 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 11);
        mCallback12 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 12);
        // Sets the 0x4 flag and schedules the first executeBindings; the listeners are attached
        // only when that runs, so until then no row responds to clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; assigning it alone drops the vm and proxy bits,
                // which executeBindings does not test in any case.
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
        // Id 4 selects vm and id 3 selects proxy; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (4 == variableId) {
            setVm((cn.norterex.tinkframe.module.profile.viewModel.ProfileFragmentViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.profile.fragment.ProfileFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.norterex.tinkframe.module.profile.viewModel.ProfileFragmentViewModel Vm) {
        // No flag is raised and no rebind is requested, since executeBindings never reads vm.
        this.mVm = Vm;
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.profile.fragment.ProfileFragment.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Sets the proxy bit under the lock that executeBindings uses when it reads and clears
            // the flags, so the bit cannot be lost between those steps.
            mDirtyFlags |= 0x2L;
        }
        // Id 3 is the id setVariable routes to setProxy, so property observers of this binding
        // learn that the proxy changed.
        notifyPropertyChanged(3);
        // The scheduled rebind finds only the 0x2 bit, which executeBindings ignores; the new
        // proxy takes effect because the click handler reads mProxy on every click.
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
        // Only a full rebind attaches listeners. After construction the flags are 0x4, so all
        // twelve are set. After a later setProxy the flags are 0x2, and 0x2 & 0x4 is 0, so the
        // listeners are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copies the field once so the null check and the call use the same proxy, even if
        // setProxy runs in between.
        cn.norterex.tinkframe.module.profile.fragment.ProfileFragment.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        // When no proxy has been set, the click is dropped without a call.
        if (proxyJavaLangObjectNull) {
            // sourceId is the number the callback received in the constructor; a value outside 1
            // to 12 matches no case and nothing is called.
            switch(sourceId) {
                case 1: {
                    proxy.user();
                    break;
                }
                case 2: {
                    proxy.favorite();
                    break;
                }
                case 3: {
                    proxy.following();
                    break;
                }
                case 4: {
                    proxy.follower();
                    break;
                }
                case 5: {
                    proxy.creation();
                    break;
                }
                case 6: {
                    proxy.message();
                    break;
                }
                case 7: {
                    proxy.mall();
                    break;
                }
                case 8: {
                    proxy.integral();
                    break;
                }
                case 9: {
                    proxy.order();
                    break;
                }
                case 10: {
                    proxy.setup();
                    break;
                }
                case 11: {
                    proxy.about();
                    break;
                }
                case 12: {
                    proxy.feedback();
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
