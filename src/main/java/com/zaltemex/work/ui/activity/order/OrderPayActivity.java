/*
 * Shows an order's amount and lets the user choose between two payment options before asking
 * PayPresenter to pay. newInstance packs the order id and total into the launch intent; initView
 * reads them back and initData shows the total. onViewClicked tracks the chosen option in payType
 * and starts the matching presenter call. The presenter reports back through onPaySuccess, which
 * opens SucceedActivity with the same id and total, or onPayDefeated, which only shows a toast.
 */
package com.zaltemex.work.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.AddShopeEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.interfaces.PayView;
import com.zaltemex.work.mvp.presenter.PayPresenter;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.pay_total)
    TextView payTotal;
    @BindView(R.id.pay_wx)
    ImageView payWx;
    @BindView(R.id.pay_zfb)
    ImageView payZfb;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.patment_wx)
    LinearLayout patmentWx;
    @BindView(R.id.patment_zfb)
    LinearLayout patmentZfb;


    /**
     * true selects geWeChat and false selects getZhifuBao; starting false means the patment_zfb
     * option is used if the user presses pay without picking one.
     */
    private boolean payType = false;
    private double total;
    private String orderID;


    @Override
    protected void initView() {
        Titlebar.setTitle("订单支付");
        // A missing total extra reads as 0.0 and a missing id as null, which is passed on
        // unchanged to the presenter and the click log.
        total = getIntent().getDoubleExtra("total", 0.0);
        orderID = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Concatenation uses Java's double formatting, so a total of 12.5 shows as 12.5 and a
        // total of 12 shows as 12.0.
        payTotal.setText(total + "");
    }

    public static Intent newInstance(Context activity, String id, double total) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("total", total);
        return intent;
    }

    @Override
    public void onLeftClick(View view) {
        // Going back opens OrderActivity with 0 and posts RefreshEvent(5) before finishing, so
        // RefreshEvent subscribers receive code 5 as this screen closes.
        startActivity(OrderActivity.newInstance(this, 0));
        EventBus.getDefault().post(new RefreshEvent(5));
        finish();
    }

    @Override
    protected PayPresenter initPresenter() {
        return new PayPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    @OnClick({R.id.patment_wx, R.id.patment_zfb, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.patment_wx:
                payType = true;
                // Only the background drawables mark the selection: ic_circle on the chosen option
                // and ic_circle_un on the other.
                payWx.setBackground(getResources().getDrawable(R.drawable.ic_circle));
                payZfb.setBackground(getResources().getDrawable(R.drawable.ic_circle_un));
                break;
            case R.id.patment_zfb:
                payType = false;
                payWx.setBackground(getResources().getDrawable(R.drawable.ic_circle_un));
                payZfb.setBackground(getResources().getDrawable(R.drawable.ic_circle));
                break;
            case R.id.pay_btn:
                if (payType) {
                    // Both calls pass "0" and the order id. The click log is sent right after the
                    // call starts, whatever its outcome, with one of two labels chosen by payType.
                    getPresenter().geWeChat("0", orderID);
                } else if (!payType) {
                    getPresenter().getZhifuBao("0", orderID);
                }
                SLSPostManger.postPayClickLog(String.valueOf(orderID),String.valueOf(total),payType ? "微信支付" : "支付宝支付");
                break;
        }

    }

    @Override
    public void onPaySuccess() {
        // AddShopeEvent is posted before SucceedActivity starts; total is passed on as a string,
        // so 12.5 arrives as "12.5".
        EventBus.getDefault().post(new AddShopeEvent());
            startActivity(SucceedActivity.newInState(this, orderID, String.valueOf(total)));
            finish();
    }

    @Override
    public void onPayDefeated() {
        ToastUtils.show("支付失败");
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getSuccesData(MerchantSuccesBean merchantSuccesBean) {

    }

    @Override
    public String getActivityTitleName() {
        return "订单支付";
    }
}
