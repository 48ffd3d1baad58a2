/*
 * Confirmation screen opened by EarnestMoneyActivity.onPaySuccess after a deposit payment. It
 * builds a MerchatAttestionPrensent, but every view callback here is empty, so no presenter result
 * changes the screen. The bottom button posts a RefreshEvent carrying 8 on the default EventBus
 * and closes the screen. The title bar's left button closes it without posting anything.
 */
package com.zaltemex.work.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.interfaces.MerchatAttestionView;
import com.zaltemex.work.mvp.presenter.MerchatAttestionPrensent;
import com.rensarix.gear.base.mvp.MvpActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PaySuccedActivity extends MvpActivity<MerchatAttestionPrensent> implements MerchatAttestionView, View.OnClickListener {
    private TitleBar mTitleBar;
    private LinearLayout mLlBottomTitle;
    private TextView mTvBottomTitle;

    public static Intent newInstate(Context context){
        return new Intent(context, PaySuccedActivity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechat_pay_succed;
    }

    @Override
    protected void initView() {
        mTitleBar =(TitleBar)findViewById(R.id.title_bar);
        mTvBottomTitle = (TextView) findViewById(R.id.tv_bottom_title);
        mLlBottomTitle = (LinearLayout)findViewById(R.id.ll_bottom_title);
        mLlBottomTitle.setOnClickListener(this);
        mTitleBar.setTitle("支付成功");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // Called only after mTvBottomTitle is assigned, because initData writes its text.
        initData();
    }

    @Override
    protected void initData() {
        mTvBottomTitle.setText("返回首页");

    }

    @Override
    protected MerchatAttestionPrensent initPresenter() {
        return new MerchatAttestionPrensent(this,this);
    }

    @Override
    public void getData(ArrayList<MerchantBean> data) {

    }

    @Override
    public void getSuccesData(MerchantSuccesBean merchantSuccesBean) {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_bottom_title:
                // Posted before finish(), so subscribers on the default EventBus are notified
                // while this screen is still open; the value 8 is passed through unchanged.
                EventBus.getDefault().post(new RefreshEvent(8));
                finish();
                break;
        }
    }
}
