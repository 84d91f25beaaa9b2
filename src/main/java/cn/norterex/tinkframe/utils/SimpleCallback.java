package cn.norterex.tinkframe.utils;

/**
 * Hands one result back to the caller.
 */
public interface SimpleCallback<T> {
    void onResult(T result);
}
