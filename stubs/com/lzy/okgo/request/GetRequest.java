// Stands in for OkGo's GetRequest (com.lzy.okgo), written from its callers.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

/** A GET whose params go into the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue().toString());
            }
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get();
    }
}
