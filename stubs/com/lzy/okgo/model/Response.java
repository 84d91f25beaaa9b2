// Stands in for OkGo's Response (com.lzy.okgo), written from its callers.
package com.lzy.okgo.model;

/**
 * Outcome of one request as handed to a callback: the converted body on success, or the failure
 * (IO error, HTTP error or failed conversion) in getException().
 */
public class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status message, or null when no answer came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
