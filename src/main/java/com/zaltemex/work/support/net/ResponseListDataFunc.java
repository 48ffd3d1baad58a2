/*
 * RxJava mapper that turns an HttpResponseListData into its list; a status other than 200 throws
 * an ApiException carrying that status and message.
 */
package com.zaltemex.work.support.net;

import com.rensarix.net.exception.ApiException;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ResponseListDataFunc<T> implements Function<HttpResponseListData<T>,ArrayList<T>> {
    @Override
    public ArrayList<T> apply(HttpResponseListData<T> listDataHttpResponse) throws Exception {
        if (listDataHttpResponse.getStatus() != ResponseCode.CODE_SUCCEED) {
            throw new ApiException(listDataHttpResponse.getStatus(), listDataHttpResponse.getMsg());
        }
        // Null data yields a new empty list, so subscribers always get a list rather than null.
        return  listDataHttpResponse.getData() == null ? new ArrayList<T>() : listDataHttpResponse.getData();
    }
}
