package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.interfaces.MessageView;
import com.zaltemex.work.mvp.presenter.MessagePresent;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.utils.MyTextView;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MessageCenterActivity extends BaseActivity<MessagePresent> implements MessageView {

    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.message_kf_message)
    TextView messageKfMessage;
    @BindView(R.id.message_kf_num)
    MyTextView messageKfNum;
    @BindView(R.id.message_order_message)
    TextView messageOrderMessage;
    @BindView(R.id.message_order_num)
    MyTextView messageOrderNum;
    @BindView(R.id.message_xt_message)
    TextView messageXtMessage;
    @BindView(R.id.message_xt_num)
    MyTextView messageXtNum;
    @BindView(R.id.message_kf_line)
    LinearLayout messageKfLine;
    @BindView(R.id.message_order_line)
    LinearLayout messageOrderLine;
    @BindView(R.id.message_xt_line)
    LinearLayout messageXtLine;
    private Intent intent;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    public Intent newInstance(Context context) {
        return new Intent(context, MessageCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        if (!UserUtils.isLogin(getContext())) {
            startActivityForResult(LoginActivity.newInstance(this), 2020);
            finish();
            return;
        }
        Titlebar.setTitle("消息中心");
        getPresenter().messageList(SharedPreferencesUtils.getToken(getContext()));
    }

    @Override
    protected void initData() {
        SLSPostManger.postMessageClickLog();
    }

    @Subscribe
    public void getrefresh(RefreshEvent data) {
        if (data.getType() == 3) {
            getPresenter().messageList(SharedPreferencesUtils.getToken(getContext()));
        }
    }

    @Override
    protected MessagePresent initPresenter() {
        return new MessagePresent(this, this);
    }

    @Override
    public String getActivityTitleName() {
        return "消息中心首页";
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void MessageData(ArrayList<MessageData> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getMessage_type()) {
                    case "order":
                        int num = list.get(i).getUnread_count();
                        if (num > 0) {
                            messageOrderNum.setVisibility(View.VISIBLE);
                            messageOrderNum.setText("" + num);
                        } else {
                            messageOrderNum.setVisibility(View.GONE);
                        }
                        messageOrderMessage.setText("" + list.get(i).getLast_message());
                        break;
                    case "system":
                        int num1 = list.get(i).getUnread_count();
                        if (num1 > 0) {
                            messageXtNum.setVisibility(View.VISIBLE);
                            messageXtNum.setText("" + num1);
                        } else {
                            messageXtNum.setVisibility(View.GONE);
                        }
                        messageXtMessage.setText("" + list.get(i).getLast_message());
                        break;

                }
            }
        }
    }

    @OnClick({R.id.message_kf_line, R.id.message_order_line, R.id.message_xt_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_xt_line:
                SLSPostManger.postMessageIndexClickLog("app.message.sysList");
                intent = new Intent(getContext(), MessageDetailActivity.class);
                intent.putExtra("type", "system");
                startActivityForResult(intent, 2023);
                break;
            case R.id.message_order_line:
                SLSPostManger.postMessageIndexClickLog("app.message.orderList");
                intent = new Intent(getContext(), MessageDetailActivity.class);
                intent.putExtra("type", "order");
                startActivityForResult(intent, 2023);
                break;
            case R.id.message_kf_line:
                if (!UserUtils.isLogin(getContext())) {
                    startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID"));
                } else {
                    startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID&metaData=" + SharedPreferencesUtils.getMedata(getContext())));
                }
                break;
        }
    }
}
