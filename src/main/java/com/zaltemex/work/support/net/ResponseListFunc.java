/*
 * RxJava mapper for a response whose data is itself a list wrapper: a non-200 outer status throws
 * an ApiException, otherwise the inner list is returned.
 */
package com.zaltemex.work.support.net;

import com.rensarix.net.exception.ApiException;
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ResponseListFunc<T> implements Function<HttpResponse<HttpResponseListData<T>>,ArrayList<T>> {
    @Override
    public ArrayList<T> apply(HttpResponse<HttpResponseListData<T>> listDataHttpResponse) throws Exception {
        // Only the outer status is checked here; the inner wrapper's own status is never read.
        if (listDataHttpResponse.getStatus() != ResponseCode.CODE_SUCCEED) {
            throw new ApiException(listDataHttpResponse.getStatus(), listDataHttpResponse.getMsg());
        }
        // Null outer data or a null inner list gives an empty list.
        return  listDataHttpResponse.getData() == null || listDataHttpResponse.getData().getData() == null ? new ArrayList<T>(): listDataHttpResponse.getData().getData();
    }
}
