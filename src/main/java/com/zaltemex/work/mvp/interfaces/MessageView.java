/*
 * Single callback, named MessageData like its bean type, delivering a list of messages.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.message.MessageData;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface MessageView extends MvpView {
    void MessageData(ArrayList<MessageData>data);
}
