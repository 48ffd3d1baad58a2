/*
 * Sends the account-cancellation request to the JianCaiApiUser service, forwarding the caller's
 * map unchanged and converting the reply through ResponseFunc into an untyped Object.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiUser;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;

import io.reactivex.Observable;

public class SettingModule extends BaseHttpModule<JianCaiApiUser> {

    public SettingModule(Context context) {
        super(context);
    }


    /**
     * 注销接口
     */
    public Observable<Object> userErase(HttpRequestMap param) {
        // Any token the endpoint needs must already be in the caller's map, because nothing is
        // added here.
        return getService().userErase(param)
                .map(new ResponseFunc<>());

    }

}
