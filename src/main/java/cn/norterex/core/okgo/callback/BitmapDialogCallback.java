/*
 * Downloads a response body and decodes it into a Bitmap, with a progress dialog over the given
 * activity from onStart until onFinish. Failed HTTP codes and bodies that do not decode both
 * surface as an IOException, so the request ends in OkGo's error path rather than delivering a
 * Bitmap.
 */
package cn.norterex.core.okgo.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.Request;

import java.io.IOException;

/**
 * Downloads an image into a Bitmap while a progress dialog is shown over the activity, from
 * onStart until onFinish.
 */
public abstract class BitmapDialogCallback extends AbsCallback<Bitmap> {

    /**
     * Built once in the constructor. onStart shows it and onFinish dismisses it.
     */
    private final ProgressDialog dialog;

    public BitmapDialogCallback(Activity activity) {
        dialog = new ProgressDialog(activity);
        // Only a tap outside is blocked. A ProgressDialog stays cancelable by the back key unless
        // setCancelable(false) is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("下载中...");
    }

    @Override
    public void onStart(Request<Bitmap, ? extends Request> request) {
        dialog.show();
    }

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        // Any status outside 200–299 is thrown before decoding, so an error page is never fed to
        // BitmapFactory. For example, a 404 gives the message "HTTP 404 " followed by the server's
        // reason text.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        // decodeStream returns null when the bytes are not a decodable image, so a null result is
        // turned into an error as well.
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }

    @Override
    public void onFinish() {
        // Dismisses only a dialog that is still up.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
