/*
 * RxJava mapper that unwraps an HttpResponse: any status other than 200 throws an ApiException
 * with that status and message, otherwise the data is returned.
 */
package com.zaltemex.work.support.net;

import com.rensarix.net.exception.ApiException;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.functions.Function;

public class ResponseFunc<T> implements Function<HttpResponse<T>,T> {

    @Override
    public T apply( HttpResponse<T> stringHttpResponse) {
        if (stringHttpResponse.getStatus() != ResponseCode.CODE_SUCCEED) {
            throw new ApiException(stringHttpResponse.getStatus(), stringHttpResponse.getMsg());
        }
        // Null data is replaced by a new Object cast to T, so the mapper never returns null, which
        // RxJava does not accept.
        return  (T)(stringHttpResponse.getData() == null ? new Object() : stringHttpResponse.getData());
    }
}
