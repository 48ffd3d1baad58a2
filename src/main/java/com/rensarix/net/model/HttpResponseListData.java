/*
 * Same envelope as HttpResponse, with data typed as an ArrayList; getters only, so absent fields
 * read as 0 or null.
 */
package com.rensarix.net.model;

import java.util.ArrayList;

/**
 * Response envelope whose data is a list: {"status":int,"msg":String,"data":[T...]}.
 */
public class HttpResponseListData<T> {

    private int status;
    private String msg;
    private ArrayList<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<T> getData() {
        return data;
    }
}
