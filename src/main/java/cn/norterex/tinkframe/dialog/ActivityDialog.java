/*
 * Wraps an AnyLayer dialog that shows one centered image for a NavigationBean. Tapping the image
 * passes the bean to ActionHandelUtils and closes the dialog, while the close button only closes
 * it. The constructor configures the layer completely, and navigation(...) only stores the bean
 * for the data binder to read later, so callers chain with(context).navigation(bean).show().
 */
package cn.norterex.tinkframe.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.utils.ActionHandelUtils;
import cn.norterex.tinkframe.utils.ImageLoader;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

public class ActivityDialog {
    private DialogLayer mDialogLayer;
    private final Context context;
    /**
     * Null until navigation(...) is called; the binder checks it each time it runs.
     */
    private NavigationBean navigation;

    public static ActivityDialog with(Context context) {
        return new ActivityDialog(context);
    }

    public ActivityDialog(Context context) {
        this.context = context;
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_activity)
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
                    // Reads the field at bind time rather than at construction time, so a bean set
                    // after the constructor still reaches the view.
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        // With no bean, the image is neither loaded nor clickable, which leaves
                        // the close button as the only way out.
                        if (navigation != null) {
                            ImageLoader.image(layer.getView(R.id.iv_image), navigation.getImage());
                            layer.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The action runs with the dialog's own context before the
                                    // dialog closes.
                                    ActionHandelUtils.actionHandel(context, navigation);
                                    dismiss();
                                }
                            });
                        }
                    }
                })
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        dismiss();
                    }
                }, R.id.iv_close);
    }

    public ActivityDialog navigation(final NavigationBean navigation) {
        this.navigation = navigation;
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
