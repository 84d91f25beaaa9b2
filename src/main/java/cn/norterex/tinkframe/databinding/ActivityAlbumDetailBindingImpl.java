/*
 * Concrete album-detail binding: it maps the layout's views, attaches click callbacks to the
 * collect, download and share rows, and passes each click to the current ClickProxy. The
 * constructor ends with invalidateAll, which sets bit 0x2, the only bit executeBindings tests
 * before attaching the listeners. setProxy sets bit 0x1, so it schedules a pass that reattaches
 * nothing. The new proxy still takes effect because each callback reads mProxy when it fires.
 * Dirty flags are read and written while synchronized on this.
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.generated.callback.OnClickListener;

public class ActivityAlbumDetailBindingImpl extends ActivityAlbumDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id'd views take slots 4 to 15. Slot 0 is the root and slots 1 to 3 are the three tagged
        // action rows, so mapBindings is sized 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tv_collect_count, 7);
        sViewsWithIds.put(R.id.tv_image_count, 8);
        sViewsWithIds.put(R.id.tl_items, 9);
        sViewsWithIds.put(R.id.civ_user_icon, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.ll_banner, 12);
        sViewsWithIds.put(R.id.ll_tools, 13);
        sViewsWithIds.put(R.id.iv_love, 14);
        sViewsWithIds.put(R.id.tv_love, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[4]
            , (com.example.library.AutoFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // These three rows were passed to super from slots 1 to 3, so their binding tags are
        // cleared through the inherited fields.
        this.llCollect.setTag(null);
        this.llDownload.setTag(null);
        this.llShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // This runs after the field initializer, so the flags become exactly 0x2 and
        // hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending proxy bit.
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
        // Only id 3 is accepted. Any other id returns false, so the caller can tell the variable
        // was not taken.
        if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProxy(@Nullable cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. The rebind below runs but leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 3 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setProxy during this pass
            // leaves a fresh bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity.ClickProxy proxy = mProxy;
        if ((dirtyFlags & 0x2L) != 0) {

            // The same callback objects are reused on every pass, so repeated invalidateAll calls
            // do not create new listeners.
            this.llCollect.setOnClickListener(mCallback5);
            this.llDownload.setOnClickListener(mCallback6);
            this.llShare.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time. If it is null the click is dropped, and a sourceId outside 1 to 3
        // also does nothing.
        cn.norterex.tinkframe.module.avatar.activity.AlbumDetailActivity.ClickProxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;



        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {



            switch(sourceId) {
                case 3: {
                    proxy.share();
                    break;
                }
                case 1: {
                    proxy.favorite();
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
        flag 0 (0x1L): proxy
        flag 1 (0x2L): null
    flag mapping end*/
}
