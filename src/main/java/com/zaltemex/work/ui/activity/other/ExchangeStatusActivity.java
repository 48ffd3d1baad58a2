/*
 * Success screen shown after a points exchange order is placed. initView reads the order id and
 * point price from the launching Intent. Tapping back only finishes the screen, while tapping view
 * order sends a click log with those values, opens the order detail and finishes. No presenter is
 * created, and every MailView callback is empty.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.presenter.MailPresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import java.util.ArrayList;

/**
 * 积分兑换支付成功页
 */
public class ExchangeStatusActivity extends BaseActivity<MailPresent> implements MailView {

    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    /**
     * Order id received under the extra "id", which FixExchangeActivity fills with the new order
     * id.
     */
    private String id;
    /**
     * Point price as text, passed on unchanged to the click log.
     */
    private String integral;

    @BindView(R.id.exchange_line)
    LinearLayout exchangeLine;
    @BindView(R.id.exchange_img)
    ImageView exchangeImg;
    @BindView(R.id.exchange_state)
    TextView exchangeState;
    @BindView(R.id.examine_btn)
    Button examineBtn;
    @BindView(R.id.examine_back)
    LinearLayout examineBack;

    public Intent newInstance(Context context) {
        return new Intent(context,ExchangeStatusActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_status;
    }

    @Override
    protected void initView() {
        // getStringExtra yields null when an extra is absent, and that null would reach both the
        // log and the detail Intent.
        id = getIntent().getStringExtra("id");
        integral = getIntent().getStringExtra("integral");
    }

    @Override
    protected MailPresent initPresenter() {
        // Returns no presenter; none of this screen's code calls getPresenter.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getSginData(String s) {

    }

    @Override
    public void getMailData(MailBean mailBean) {

    }

    @Override
    public void getMailGoodsData(ArrayList<MailGoodsBean> list) {

    }

    @Override
    public String getActivityTitleName() {
        return "积分兑换支付成功页";
    }

    @Override
    public void getError(Throwable throwable) {

    }


    /**
     * Both views are wired to this method by the generated binding, which dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.examine_back, R.id.examine_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examine_back:// 返回
                finish();
                break;
            case R.id.examine_btn:// 查看订单
                // The log is posted before navigating, using the id and integral read in initView.
                SLSPostManger.postReviewIntegralOrderClickLog(
                        "app.integral.paySuccess.reviewOrder",
                        id, integral, "成功");

                Intent intent = new Intent(getContext(),ExchangeDetailActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack, so going
                // back from the detail screen skips it.
                finish();
                break;
        }
    }
}
