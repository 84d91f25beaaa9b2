/*
 * Presents a centered AnyLayer dialog with a text field for a synopsis, prefilled when a value was
 * supplied, and passes the field's text to the listener given to with(...) when the confirm button
 * is tapped. Construction configures the layer completely, the later setter only changes the field
 * the binder reads, and the cancel button closes without calling the listener.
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

public class EditSynopsisDialog {
    private DialogLayer mDialogLayer;
    private final Context context;
    /**
     * Null means no prefill, so the field keeps whatever text the layout gives it.
     */
    private String synopsis;
    private OnCommitListener commitListener;

    /**
     * Called once per confirm tap with the raw text, possibly empty; the dialog does not check its
     * content.
     */
    public interface OnCommitListener {
        void onCommit(final String synopsis);
    }

    public static EditSynopsisDialog with(Context context, final OnCommitListener commitListener) {
        return new EditSynopsisDialog(context, commitListener);
    }

    /**
     * Only reachable through with(...); a null listener would make the confirm tap throw, since it
     * is invoked unguarded.
     */
    private EditSynopsisDialog(Context context, final OnCommitListener commitListener) {
        this.context = context;
        this.commitListener = commitListener;
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_edit_synopsis)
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
                        // Runs at bind time, which is how a synopsis stored after the constructor
                        // ends up in the field.
                        EditText view = layer.getView(R.id.et_synopsis);
                        if (synopsis != null) {
                            view.setText(synopsis);
                        }
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        EditText view = layer.getView(R.id.et_synopsis);
                        // The listener sees the text as it is at the moment of the tap, and only
                        // then is the dialog closed.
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

    /**
     * Sets the synopsis used to prefill the field. It must be called before show().
     */
    public EditSynopsisDialog synopsis(final String synopsis) {
        this.synopsis = synopsis;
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
