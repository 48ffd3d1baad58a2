/*
 * Shows a deposit payment for one merchant entry and lets the user pay it by one of two methods.
 * The entry arrives as a JSON string extra from newInstate; initData parses it, asks PayPresenter
 * for an order using its service type and deposit, and renders its optional HTML description. The
 * presenter answers through getSuccesData, which stores the order number and shows the total. Only
 * then does the bottom button start a payment, picking the presenter call by payType. On
 * onPaySuccess the activity opens PaySuccedActivity, removes MerchatAttestionActivity through the
 * app's activity manager and finishes.
 */
package com.zaltemex.work.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.interfaces.PayView;
import com.zaltemex.work.mvp.presenter.PayPresenter;
import com.telsario.common.AppActivityManager;
import com.telsario.common.ComStringUtils;
import com.rensarix.gear.base.mvp.MvpActivity;
import com.zzhoujay.richtext.RichText;

public class EarnestMoneyActivity extends MvpActivity<PayPresenter> implements OnTitleBarListener, PayView, View.OnClickListener {
    private TitleBar mTitleBar;
    private TextView mTvBottomTitle;
    private LinearLayout mLlBottomTitle;
    private TextView mTvPrice;
    private RelativeLayout mRlZhifubaoPay;
    private RelativeLayout rlWechatPay;
    private ImageView mIvSelectWchat;
    private ImageView mIvSelectZhifubao;
    /**
     * 1 selects the geMerchantWeChat path and 2 the getMerchantZhiFubao path. It defaults to 1, so
     * paying without tapping either row uses geMerchantWeChat.
     */
    private int payType = 1;
    /**
     * Stays null until getSuccesData delivers an order. While it is null, the bottom button only
     * shows a toast.
     */
    private String mOrderNo;
    private TextView mTvContent;
    private MerchantBean mMerchantBean;
    private String mDepositDesc;

    /**
     * Stores the merchant as JSON under the key "MerchantBean", the same key initData reads.
     */
    public static Intent newInstate(Context context, String json) {
        Intent intent = new Intent(context, EarnestMoneyActivity.class);
        intent.putExtra("MerchantBean", json);
        return intent;
    }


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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchat_attestion_bzj;
    }

    @Override
    protected void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTvBottomTitle = (TextView) findViewById(R.id.tv_bottom_title);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mRlZhifubaoPay = (RelativeLayout) findViewById(R.id.rl_zhifubao_pay);
        rlWechatPay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);
        mIvSelectWchat = (ImageView) findViewById(R.id.iv_select_wechat);
        mIvSelectZhifubao = (ImageView) findViewById(R.id.iv_select_zhifubao);
        mLlBottomTitle = (LinearLayout)findViewById(R.id.ll_bottom_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        // The activity handles its own title bar events; only the left button acts, and it
        // finishes the screen.
        mTitleBar.setOnTitleBarListener(this);
        rlWechatPay.setOnClickListener(this);
        mRlZhifubaoPay.setOnClickListener(this);

        mLlBottomTitle.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        String merchant = getIntent().getStringExtra("MerchantBean");
        // If ComStringUtils.isNullString accepts the extra, initData returns early. No order is
        // requested, mOrderNo stays null, and the title texts below are not set.
        if (ComStringUtils.isNullString(merchant)) {
            return;
        }
        mMerchantBean = new Gson().fromJson(merchant, MerchantBean.class);
        // The order comes back through getSuccesData, which fills mOrderNo and the price.
        getPresenter().getOrderInfo(mMerchantBean.getService_type(), mMerchantBean.getDeposit());
        mDepositDesc = mMerchantBean.getDeposit_desc();
        // The description is optional; when it is null the content view keeps its layout default.
        if (mDepositDesc!=null){
            RichText.fromHtml(mDepositDesc).into(mTvContent);
        }

        mTitleBar.setTitle("申请服务商");
        mTvBottomTitle.setText("下一步");
    }

    @Override
    protected PayPresenter initPresenter() {
        return new PayPresenter(this, this);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void onClick(View v) {
        // Each row tap sets payType and swaps the selected and unselected drawables between the
        // two rows, so one row shows as selected after any tap.
        switch (v.getId()) {
            case R.id.rl_wechat_pay:
                payType = 1;
                rlWechatPay.setBackgroundResource(R.drawable.shape_bzj);
                mIvSelectWchat.setBackgroundResource(R.drawable.ic_select);
                mRlZhifubaoPay.setBackgroundResource(R.drawable.shape_bzj_un);
                mIvSelectZhifubao.setBackgroundResource(R.drawable.ic_un_select);
                break;
            case R.id.rl_zhifubao_pay:
                payType = 2;
                mRlZhifubaoPay.setBackgroundResource(R.drawable.shape_bzj);
                mIvSelectZhifubao.setBackgroundResource(R.drawable.ic_select);
                rlWechatPay.setBackgroundResource(R.drawable.shape_bzj_un);
                mIvSelectWchat.setBackgroundResource(R.drawable.ic_un_select);
                break;
            case R.id.ll_bottom_title:
                // Example: a tap before getSuccesData arrives only shows a toast. After it, with
                // payType 2, getMerchantZhiFubao(mOrderNo) is called.
                if (mOrderNo!=null){
                    if (payType == 1) {
                        getPresenter().geMerchantWeChat(mOrderNo);
                    } else {
                        getPresenter().getMerchantZhiFubao(mOrderNo);
                    }
                }else {
                    Toast.makeText(this, "订单号为空", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onPaySuccess() {
        startActivity(PaySuccedActivity.newInstate(this));
        // Asks the app's activity manager to remove the tracked MerchatAttestionActivity instance,
        // then finishes this one, leaving PaySuccedActivity in front.
        AppActivityManager.getScreenManager().removeActivity(AppActivityManager.getScreenManager().getActivity(MerchatAttestionActivity.class));
        finish();
    }

    @Override
    public void onPayDefeated() {
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getSuccesData(MerchantSuccesBean merchantSuccesBean) {
        // The total is shown with a "¥" prefix only when present. For example, a total of "99.00"
        // displays as ¥99.00.
        mOrderNo = merchantSuccesBean.getOrder_no();
        String total = merchantSuccesBean.getTotal();
        if (total!=null){
            mTvPrice.setText("¥"+total);
        }

    }
}
