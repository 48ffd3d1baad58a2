/*
 * Read-only holder for the response envelope; with no setters or constructor, its fields keep
 * defaults (0, null) unless set reflectively.
 */
package com.rensarix.net.model;

/**
 * Response envelope: {"status":int,"msg":String,"data":T}.
 */
public class HttpResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
