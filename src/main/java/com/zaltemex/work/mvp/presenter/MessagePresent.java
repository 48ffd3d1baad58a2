/*
 * Fetches message data for a MessageView through MessageModule: messageList asks for the list with
 * only a token, and messageDetail adds a type field. Both calls build a ProgressObserver with
 * loading turned on and send a successful result to the same view method, MessageData. Both turn
 * failures into a toast via toast(e). Because both share that one callback, the view cannot tell
 * which of the two requests produced a given list.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.interfaces.MessageView;
import com.zaltemex.work.mvp.module.MessageModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class MessagePresent extends MvpPresenter<MessageView> {
    /**
     * Created in the constructor from the same Activity and reused by both request methods.
     */
    MessageModule muUserModule;


    public MessagePresent(Activity activity, MessageView view) {
        super(activity, view);
        muUserModule = new MessageModule(activity);
    }

    /**
     * 我的消息
     */
    public void messageList(String toket ){
        ProgressObserver<ArrayList<MessageData>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MessageData>>() {
            @Override
            public void onSuccess(ArrayList<MessageData> bean) {
                getView().MessageData(bean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Failures are not passed to the view, so the view keeps whatever it showed before
                // the request.
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The token comes from the caller rather than from SharedPreferencesUtils, so callers must
        // pass the current login token.
        map.put("token", toket);
        addSubscription(muUserModule.getMessageList(map),observer);
    }
    /**
     * 消息详情
     */
    public void messageDetail(String toket ,String type ){
        ProgressObserver<ArrayList<MessageData>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MessageData>>() {
            @Override
            public void onSuccess(ArrayList<MessageData> bean) {
                getView().MessageData(bean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", toket);
        // type is put into the map exactly as given, with no check here; whatever the caller
        // passes, including null or an empty string, is what the request carries.
        map.put("type",type);
        addSubscription(muUserModule.getMessageDetail(map),observer);
    }




}
