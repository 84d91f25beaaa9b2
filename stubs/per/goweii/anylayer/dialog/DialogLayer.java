// Stand-in for per.goweii.anylayer.dialog.DialogLayer (the AnyLayer dialog library): a dialog
// whose content layout sits at a gravity inside a full-window overlay, optionally dimmed, that a
// tap outside the content or the back key may dismiss.
package per.goweii.anylayer.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {
    private static final int DIM_DEFAULT = 0x99000000;

    private int contentLayoutId;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;

    public DialogLayer(Context context) {
        super(context);
    }

    public DialogLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        backgroundColor = DIM_DEFAULT;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout overlay = new FrameLayout(getActivity());
        overlay.setBackgroundColor(backgroundColor);
        View content = inflater.inflate(contentLayoutId, overlay, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Taps on the content stay there; only taps on the overlay around it count as outside.
        content.setClickable(true);
        overlay.addView(content);
        overlay.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        // While shown, the layer takes the back key, dismissing only when allowed to.
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
        return overlay;
    }
}
