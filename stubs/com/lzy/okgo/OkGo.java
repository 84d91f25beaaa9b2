// Stands in for OkGo (com.lzy.okgo), an HTTP library no registry serves; written from its callers.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point: builds GET/POST requests and holds the shared OkHttp client and the headers sent
 * with every request.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final HttpHeaders commonHeaders = new HttpHeaders();
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing needs the application yet; kept for the call at start-up. */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Adds (or replaces) headers sent with every later request. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    /** Requests answered whose callbacks wait for the main thread. */
    public final List<Call> undelivered = new CopyOnWriteArrayList<>();

    /** Cancels the requests sent with this tag, queued, running or answered; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : undelivered) {
            if (call.request().tag() == tag) call.cancel();
        }
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (call.request().tag() == tag) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (call.request().tag() == tag) call.cancel();
        }
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }
}
