// Stand-in for per.goweii.anylayer.Layer (the AnyLayer dialog library): a view shown over an
// Activity by adding it to the window's decor view, with its listeners, data binder and
// click-to-dismiss bindings.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class Layer {

    public interface OnVisibleChangeListener {
        void onShow(@NonNull Layer layer);

        void onDismiss(@NonNull Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(@NonNull Layer layer);

        void onDismissed(@NonNull Layer layer);
    }

    public interface DataBinder {
        void bindData(@NonNull Layer layer);
    }

    public interface OnClickListener {
        void onClick(@NonNull Layer layer, @NonNull View v);
    }

    private final Activity activity;
    private final SparseArray<OnClickListener> clickToDismiss = new SparseArray<>();
    private OnVisibleChangeListener visibleChangeListener;
    private OnDismissListener dismissListener;
    private DataBinder dataBinder;
    private View view;

    public Layer(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("a layer needs an Activity context");
        }
        activity = (Activity) context;
    }

    /** Builds the full-window view of this layer; called on the first show(). */
    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    public Activity getActivity() {
        return activity;
    }

    /** The view with this id inside the layer, or null before the first show(). */
    public <V extends View> V getView(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleChangeListener = listener;
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /** The binder runs each time the layer is attached, after the views exist. */
    public Layer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    /** A click on the view with this id runs the listener (may be null) and then dismisses. */
    public Layer onClickToDismiss(OnClickListener listener, int viewId) {
        clickToDismiss.put(viewId, listener);
        return this;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (view == null) {
            view = onCreateView(LayoutInflater.from(activity), decor);
        }
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.requestFocus();
        onAttach();
        if (visibleChangeListener != null) {
            visibleChangeListener.onShow(this);
        }
    }

    /** Called once the layer's view is in the window: binds the clicks, then the data. */
    public void onAttach() {
        for (int i = 0; i < clickToDismiss.size(); i++) {
            final OnClickListener listener = clickToDismiss.valueAt(i);
            View target = getView(clickToDismiss.keyAt(i));
            if (target != null) {
                target.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(this, v);
                    }
                    dismiss();
                });
            }
        }
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismissing(this);
        }
        ((ViewGroup) view.getParent()).removeView(view);
        if (visibleChangeListener != null) {
            visibleChangeListener.onDismiss(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    private boolean isShowing() {
        return view != null && view.getParent() != null;
    }
}
