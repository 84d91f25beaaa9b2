package cn.norterex.core.okgo.model;

import java.io.Serializable;

/**
 * The server's JSON envelope: code 200 means success and data holds the payload; any other code
 * carries the reason in message.
 */
public class BaseResponse<T> implements Serializable {

    public int code;
    public String message;
    public T data;
}
