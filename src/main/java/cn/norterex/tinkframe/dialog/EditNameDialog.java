/*
 * Shows a centered AnyLayer dialog with one text field for editing a name, optionally prefilled,
 * and reports the entered text to a caller-supplied listener when the confirm button is tapped.
 * The listener is fixed at construction through with(...), name(...) only stores the prefill value
 * for the binder, and the cancel button closes without reporting anything.
 */
package cn.norterex.tinkframe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import cn.norterex.tinkframe.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

public class EditNameDialog {
    private DialogLayer mDialogLayer;
    private final Context context;
    /**
     * Prefill value; null leaves the field as the layout defines it.
     */
    private String name;
    private OnCommitListener commitListener;

    /**
     * Receives the field's text exactly as typed, which may be an empty string; no trimming or
     * validation happens here.
     */
    public interface OnCommitListener {
        void onCommit(final String name);
    }

    public static EditNameDialog with(Context context, final OnCommitListener commitListener) {
        return new EditNameDialog(context, commitListener);
    }

    /**
     * Private, so instances come only from with(...); the listener must be non-null because the
     * confirm handler calls it without a check.
     */
    private EditNameDialog(Context context, final OnCommitListener commitListener) {
        this.context = context;
        this.commitListener = commitListener;
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_edit_name)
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
                        // The binder reads name when it runs, so a value set through name(...)
                        // after construction is still shown.
                        EditText view = layer.getView(R.id.et_name);
                        if (name != null) {
                            view.setText(name);
                        }
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        EditText view = layer.getView(R.id.et_name);
                        // Reads the text from the live view at click time, so the listener gets
                        // the edits made in the dialog, and it is called before the dialog closes.
                        commitListener.onCommit(view.getText().toString());
                        dismiss();
                    }
                }, R.id.basic_ui_tv_dialog_tip_yes)
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        dismiss();
                    }
                }, R.id.basic_ui_tv_dialog_tip_no);
    }

    public EditNameDialog name(final String name) {
        this.name = name;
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
