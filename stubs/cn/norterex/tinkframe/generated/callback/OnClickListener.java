// Stands in for a class the androidx data-binding compiler generates for the app: the click
// listener of the bindings' android:onClick expressions. Written from its callers in this app.
package cn.norterex.tinkframe.generated.callback;

import android.view.View;

/**
 * Hands a click to the binding that made it, with the id the binding gave this listener.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
