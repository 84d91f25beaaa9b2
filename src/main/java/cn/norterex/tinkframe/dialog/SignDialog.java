/*
 * Shows a centered AnyLayer dialog that displays a points value supplied through integral(...),
 * closed by its single confirm button. The constructor configures the layer, the setter only
 * stores the number, and the binder copies it into the text view when it runs, so calls chain as
 * with(context).integral(n).show().
 */
package cn.norterex.tinkframe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norterex.tinkframe.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

public class SignDialog {
    private DialogLayer mDialogLayer;
    private final Context context;
    /**
     * Boxed so that null can mean no value, in which case the text view keeps its layout text.
     */
    private Integer integral;

    public static SignDialog with(Context context) {
        return new SignDialog(context);
    }

    /**
     * Private, so instances come only from with(context).
     */
    private SignDialog(Context context) {
        this.context = context;
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_sign)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        TextView view = layer.getView(R.id.tv_integral);
                        if (integral != null) {
                            // The number is shown in plain decimal form; for example, 15 becomes
                            // "15".
                            view.setText(integral.toString());
                        }
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // Confirm only closes the dialog; no result is reported to the caller.
                        dismiss();
                    }
                }, R.id.basic_ui_tv_dialog_tip_yes);
    }

    public SignDialog integral(final Integer integral) {
        this.integral = integral;
        return this;
    }

    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
        }
    }

    public void show() {
        if (mDialogLayer != null) {
            mDialogLayer.show();
        }
    }
}
