/*
 * Binds the feedback form to a FeedbackActivityViewModel and a click proxy. Going forward,
 * executeBindings reads vm.feedbackContent and vm.feedbackContack, listens to each ObservableField
 * under local ids 0 and 1, and writes their values into the two edit texts. Going back, a text
 * watcher on each edit text copies typed text into the matching field. mDirtyFlags is guarded by
 * synchronized(this) and chooses what reruns: 0x1 and 0x2 for the fields, 0x4 for vm, 0x8 for
 * proxy and 0x10 for the one-time listener setup. A click on btnSubmit reads mProxy at that moment
 * and calls feedback().
 */
package cn.norterex.tinkframe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.norterex.tinkframe.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements cn.norterex.tinkframe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 and 5, and the constructor reads slots 0 to 3 as the root, the two edit
        // texts and btnSubmit, so mapBindings fills 6 slots.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText feedbackContentView;
    @NonNull
    private final android.widget.EditText feedbackContactView;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Installed by executeBindings as the inverse listener of the content edit text. On each text
     * change it writes the current text into vm.feedbackContent, and writes nothing if vm or that
     * field is null.
     */
    private androidx.databinding.InverseBindingListener feedbackContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.feedbackContent.get()
            //         is vm.feedbackContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackContentView);
            // localize variables for thread safety
            // vm
            cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.feedbackContent != null
            boolean vmFeedbackContentJavaLangObjectNull = false;
            // vm.feedbackContent
            androidx.databinding.ObservableField<java.lang.String> vmFeedbackContent = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFeedbackContent = vm.feedbackContent;

                vmFeedbackContentJavaLangObjectNull = (vmFeedbackContent) != (null);
                if (vmFeedbackContentJavaLangObjectNull) {




                    vmFeedbackContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the content watcher, but it copies the contact edit text into vm.feedbackContack.
     */
    private androidx.databinding.InverseBindingListener feedbackContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.feedbackContack.get()
            //         is vm.feedbackContack.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackContactView);
            // localize variables for thread safety
            // vm
            cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.feedbackContack
            androidx.databinding.ObservableField<java.lang.String> vmFeedbackContack = null;
            // vm.feedbackContack != null
            boolean vmFeedbackContackJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFeedbackContack = vm.feedbackContack;

                vmFeedbackContackJavaLangObjectNull = (vmFeedbackContack) != (null);
                if (vmFeedbackContackJavaLangObjectNull) {




                    vmFeedbackContack.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable local fields, ids 0 and 1. executeBindings registers them
        // through updateRegistration and onFieldChange dispatches on them.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (cn.norterex.tinkframe.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The parent constructor has already stored btnSubmit, so its tag is cleared through the
        // inherited field.
        this.btnSubmit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackContentView = (android.widget.EditText) bindings[1];
        this.feedbackContentView.setTag(null);
        this.feedbackContactView = (android.widget.EditText) bindings[2];
        this.feedbackContactView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new cn.norterex.tinkframe.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but the masks 0x15 and 0x16 in executeBindings both contain
                // it. One full pass therefore still reads both fields and attaches every listener.
                mDirtyFlags = 0x10L;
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
        // Id 4 is the view model and id 3 the click proxy; any other id returns false.
        if (4 == variableId) {
            setVm((cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel) variable);
        }
        else if (3 == variableId) {
            setProxy((cn.norterex.tinkframe.module.profile.activity.FeedbackActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new vm makes the next pass read and register both
            // text fields again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable cn.norterex.tinkframe.module.profile.activity.FeedbackActivity.ClickProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // No mask in executeBindings contains 0x8. The new proxy is still used, because clicks
            // read mProxy directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 for vm.feedbackContent and 1 for
        // vm.feedbackContack. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFeedbackContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFeedbackContack((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFeedbackContent(androidx.databinding.ObservableField<java.lang.String> VmFeedbackContent, int fieldId) {
        // An ObservableField reports set() with fieldId 0. Only the content bit is marked, so the
        // next pass rewrites only that edit text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedbackContack(androidx.databinding.ObservableField<java.lang.String> VmFeedbackContack, int fieldId) {
        // Same as the content case, but it marks 0x2 so that only the contact edit text is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFeedbackContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFeedbackContack = null;
        java.lang.String vmFeedbackContackGet = null;
        cn.norterex.tinkframe.module.profile.viewModel.FeedbackActivityViewModel vm = mVm;
        // vm.feedbackContent
        androidx.databinding.ObservableField<java.lang.String> vmFeedbackContent = null;
        // proxy
        cn.norterex.tinkframe.module.profile.activity.FeedbackActivity.ClickProxy proxy = mProxy;

        // 0x15 is 0x1, 0x4 and 0x10 together: the content field changed, vm changed, or a full
        // invalidate ran. Example: after setVm, dirtyFlags is 0x4, 0x4 & 0x15 is 0x4, so the
        // content text is reloaded.
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.feedbackContent
                    vmFeedbackContent = vm.feedbackContent;
                }
                // Moves local field 0 from any earlier ObservableField to the current one. If the
                // field is null, the old listener is dropped and the edit text is given null.
                updateRegistration(0, vmFeedbackContent);


                if (vmFeedbackContent != null) {
                    // read vm.feedbackContent.get()
                    vmFeedbackContentGet = vmFeedbackContent.get();
                }
        }
        // 0x16 is 0x2, 0x4 and 0x10 together, the contact counterpart of the check above.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.feedbackContack
                    vmFeedbackContack = vm.feedbackContack;
                }
                updateRegistration(1, vmFeedbackContack);


                if (vmFeedbackContack != null) {
                    // read vm.feedbackContack.get()
                    vmFeedbackContackGet = vmFeedbackContack.get();
                }
        }
        // Runs only after invalidateAll. Each text watcher passes null for the before, on and
        // after callbacks and keeps only the inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackContentView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackContactView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackContactandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText returns early when the view already shows equal text,
            // so text that came in through the watcher is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackContentView, vmFeedbackContentGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackContactView, vmFeedbackContackGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        cn.norterex.tinkframe.module.profile.activity.FeedbackActivity.ClickProxy proxy = mProxy;



        // proxy != null
        proxyJavaLangObjectNull = (proxy) != (null);
        // With no proxy set, a click on btnSubmit does nothing.
        if (proxyJavaLangObjectNull) {



            proxy.feedback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.feedbackContent
        flag 1 (0x2L): vm.feedbackContack
        flag 2 (0x4L): vm
        flag 3 (0x8L): proxy
        flag 4 (0x10L): null
    flag mapping end*/
}
