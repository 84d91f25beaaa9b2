package cn.norterex.tinkframe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.utils.SimpleCallback;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * A yes/no question in an AnyLayer dialog. Yes runs the onYes callback, then both buttons dismiss.
 */
public class TipDialog {
    private final DialogLayer mDialogLayer;
    private String message;
    private SimpleCallback<Void> yesCallback;

    public static TipDialog with(Context context) {
        return new TipDialog(context);
    }

    private TipDialog(Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_tip)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .bindData(layer -> ((TextView) layer.getView(R.id.basic_ui_tv_dialog_tip_content)).setText(message))
                .onClickToDismiss((layer, v) -> {
                    if (yesCallback != null) {
                        yesCallback.onResult(null);
                    }
                }, R.id.basic_ui_tv_dialog_tip_yes)
                .onClickToDismiss(null, R.id.basic_ui_tv_dialog_tip_no);
    }

    public TipDialog message(String message) {
        this.message = message;
        return this;
    }

    public TipDialog onYes(SimpleCallback<Void> callback) {
        this.yesCallback = callback;
        return this;
    }

    public void show() {
        mDialogLayer.show();
    }
}
