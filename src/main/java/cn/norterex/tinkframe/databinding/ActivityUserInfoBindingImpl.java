/*
 * Binds the user-info screen, locating the root, three clickable rows and four id-tagged views,
 * and sends a click on a row to the matching ClickProxy method. Each row gets its own
 * OnClickListener built with a source id from 1 to 3. Those listeners call back into
 * _internalCallbackOnClick, which reads the current proxy and switches on that id. The listeners
 * are attached in executeBindings only when flag 0x2 is set, so a later proxy change needs no
 * re-attach, because the proxy is read at click time. setVariable handles only id 3, the proxy.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.generated.callback.OnClickListener;

/**
 * Routes clicks on the avatar, name and synopsis rows to the ClickProxy.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-tagged views take indices 4 to 7, after the root and the three rows at 0 to 3,
        // which is why mapBindings sizes its array at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.riv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_tv_desc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes avatar, title bar, name and description in that order, so the
        // indices go in as 5, 4, 6, 7 to fit it.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag drops the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Leaves flag 0x2 set, so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, the one that guards attaching the listeners; the proxy flag
                // 0x1 stays clear.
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
        // 3 is the id of proxy; any other id returns false.
        if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.profile.activity.UserInfoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.profile.activity.UserInfoActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Marks proxy dirty under the lock, then notifies observers of property 3 and
            // schedules a rebind; that rebind attaches nothing new because only flag 0x2 triggers
            // listener set-up.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a setProxy on another thread
            // either lands in this pass or leaves its flag for the next one.
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.profile.activity.UserInfoActivity.ClickProxy proxy = mProxy;
        // For example, invalidateAll then setProxy gives flags 0x3, and 0x3 & 0x2 = 2, so the
        // listeners attach; a later setProxy alone gives 0x1 & 0x2 = 0, and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy
        cn.norterex.tinkframe.module.profile.activity.UserInfoActivity.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;



        // The proxy was copied into a local, so a concurrent setProxy cannot null it between this
        // check and the call; a click before any proxy is set does nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {



            // An id outside 1 to 3 matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    proxy.selectImage();
                    break;
                }
                case 2: {
                    proxy.editName();
                    break;
                }
                case 3: {
                    proxy.editSynopsis();
                    break;
                }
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
