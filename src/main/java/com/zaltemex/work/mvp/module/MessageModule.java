/*
 * Fetches the message list and message details from the JianCaiApiUser service, forwarding the
 * caller's map and converting each reply with ResponseListDataFunc.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiUser;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseListDataFunc;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MessageModule extends BaseHttpModule<JianCaiApiUser> {

    public MessageModule(Context context) {
        super(context);
    }

    /**
     * 消息列表
     */
    public Observable<ArrayList<MessageData>> getMessageList(HttpRequestMap messageList) {
        return getService().messageList(messageList)
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 消息详情
     */
    public Observable<ArrayList<MessageData>> getMessageDetail(HttpRequestMap messageDetail) {
        // The detail call is mapped the same way as the list call, so its result is also an
        // ArrayList of MessageData.
        return getService().messageDetail(messageDetail)
                .map(new ResponseListDataFunc<>());
    }
}
