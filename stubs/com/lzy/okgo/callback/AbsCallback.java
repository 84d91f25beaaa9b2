// Stands in for OkGo's callback base class (com.lzy.okgo), written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * Receives one request's life on the main thread: onStart before it is sent (the request can
 * still be changed there), then onSuccess or onError, then onFinish. convertResponse runs on the
 * HTTP thread and turns the raw answer into T; whatever it throws becomes onError.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
