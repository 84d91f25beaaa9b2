package cn.norterex.tinkframe.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norterex.tinkframe.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * Offers a newer version: its name and what it changes, with update and, unless the update is
 * forced, later. Filled through the setters, then shown.
 */
public class UpdateDialog {

    public interface OnUpdateListener {
        void onDownload(String url, String urlBackup, boolean isForce);

        void onIgnore(int versionCode);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final DialogLayer mDialogLayer;
    private String description;
    private int versionCode;
    private String versionName;
    private String url;
    private boolean force;
    private OnUpdateListener onUpdateListener;
    private OnDismissListener onDismissListener;

    public static UpdateDialog with(Context context) {
        return new UpdateDialog(context);
    }

    private UpdateDialog(Context context) {
        mDialogLayer = AnyLayer.dialog(context);
        mDialogLayer
                .contentView(R.layout.dialog_update)
                .backgroundDimDefault()
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                    }
                })
                .bindData(layer -> {
                    ((TextView) layer.getView(R.id.tv_title)).setText("发现新版本 v" + versionName);
                    ((TextView) layer.getView(R.id.tv_content)).setText(description);
                    layer.getView(R.id.tv_ignore).setVisibility(force ? View.GONE : View.VISIBLE);
                })
                // There is no second address here, so the same one goes as the backup.
                .onClickToDismiss((layer, v) -> {
                    if (onUpdateListener != null) {
                        onUpdateListener.onDownload(url, url, force);
                    }
                }, R.id.tv_update)
                .onClickToDismiss((layer, v) -> {
                    if (onUpdateListener != null) {
                        onUpdateListener.onIgnore(versionCode);
                    }
                }, R.id.tv_ignore);
    }

    public UpdateDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public UpdateDialog setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UpdateDialog setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateDialog setForce(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateDialog setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
        return this;
    }

    public UpdateDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * A forced update can't be put off: neither the back key nor a tap outside closes it.
     */
    public void show() {
        mDialogLayer.cancelableOnTouchOutside(!force).cancelableOnClickKeyBack(!force);
        mDialogLayer.show();
    }
}
