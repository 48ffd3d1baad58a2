/*
 * Callbacks through which a mail screen receives its main data, a list of goods, and a
 * plain-string result from getSginData.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface MailView extends MvpView {
    void getMailData(MailBean data);
     void getMailGoodsData(ArrayList<MailGoodsBean>data);
     void getSginData(String data);
}
