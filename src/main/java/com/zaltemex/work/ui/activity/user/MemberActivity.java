/*
 * Shows an amount and lets the user choose between two payment options, then asks PayPresenter to
 * pay for an order id. The amount and the order id come either from the query of a launching data
 * URI or from intent extras. When launched by URI while logged out, login runs first (request
 * 2020) and initView repeats on return. The presenter reports back through the PayView callbacks:
 * success opens SucceedActivity with the same order id and amount and closes this screen, and
 * failure shows a toast.
 */
package com.zaltemex.work.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.interfaces.PayView;
import com.zaltemex.work.mvp.presenter.PayPresenter;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.order.SucceedActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.UserUtils;

public class MemberActivity extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.member_total)
    TextView memberTotal;
    @BindView(R.id.member_wx)
    ImageView memberWx;
    @BindView(R.id.memberLine_wx)
    LinearLayout memberLineWx;
    @BindView(R.id.member_zfb)
    ImageView memberZfb;
    @BindView(R.id.memberLine_zfb)
    LinearLayout memberLineZfb;
    @BindView(R.id.member_pay)
    Button memberPay;
    /**
     * Filled once by initView and passed unchanged to the presenter and to SucceedActivity.
     */
    private String orderID;
    private String total;
    /**
     * True selects the member_wx option and false the member_zfb one; it starts false, so tapping
     * pay without choosing takes the getZhifuBao path.
     */
    private boolean payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("缴纳年费");
        // Non-null only when the activity was started with a data URI; otherwise the values come
        // from the extras set by newInstance.
        Uri uri = getIntent().getData();
        // When opened through a link, a logged-out user is sent to login first and the query
        // parameters are read once login returns.
        if (uri != null) {

            if (!UserUtils.isLogin(getContext())) {
                startActivityForResult(LoginActivity.newInstance(this),2020);
                return;
            }
            LogUtil.e(uri.toString() + uri.getPath());
            // getQueryParameter yields null for a missing key, so a URI without "total" leaves the
            // amount text as the layout has it.
            total = uri.getQueryParameter("total");
            orderID = uri.getQueryParameter("out_trade_no");
        }else {
            total = getIntent().getStringExtra("total");
            orderID = getIntent().getStringExtra("out_trade_no");
        }
        if (total != null) {
            // For total "99" this shows "¥99"; the string is displayed as given, with no number
            // parsing.
            memberTotal.setText("¥" + total);
        }
    }

    /**
     * The extra keys must match the ones read in initView's non-URI branch.
     */
    public Intent newInstance(Context context,String out_trade_no,String total){
        Intent intent =new Intent(context,MemberActivity.class);
        intent.putExtra("out_trade_no",out_trade_no);
        intent.putExtra("total",total);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2020 matches the request code used for login in initView; a user still logged out on
        // return closes the screen, and a logged-in one gets initView again, which now reads the
        // URI.
        if (requestCode == 2020) {
            if (UserUtils.isLogin(getContext())) {
                initView();
            } else {
                finish();
            }
        }
    }



    @Override
    protected PayPresenter initPresenter() {
        // The activity is passed twice; the presenter reaches it back through the PayView methods
        // below.
        return new PayPresenter(this, this);
    }

    @Override
    public void getSuccesData(MerchantSuccesBean bean) {

    }

    @Override
    public void getError(Throwable e) {

    }


    @OnClick({R.id.member_wx, R.id.member_zfb, R.id.member_pay})
    public void onViewClicked(View view) {
        // The two option cases only set payType and swap the two selection drawables; only the pay
        // case calls the presenter.
        switch (view.getId()) {
            case R.id.member_wx:
                payType = true;
                memberWx.setBackground(getResources().getDrawable(R.drawable.ic_circle));
                memberZfb.setBackground(getResources().getDrawable(R.drawable.ic_circle_un));
                break;
            case R.id.member_zfb:
                payType = false;
                memberWx.setBackground(getResources().getDrawable(R.drawable.ic_circle_un));
                memberZfb.setBackground(getResources().getDrawable(R.drawable.ic_circle));
                break;
            case R.id.member_pay:
                // Both payment calls send the fixed first argument "1" with orderID, which may be
                // null if neither the URI nor the extras supplied it.
                if (payType) {
                    //微信支付
                    getPresenter().geWeChat("1", orderID);

                } else if (!payType) {
                    //支付宝支付
                    getPresenter().getZhifuBao( "1", orderID);
                }
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        // Finishing after starting the result screen keeps the payment screen off the back stack.
        startActivity(SucceedActivity.newInState(this, orderID, total));
        finish();
    }

    @Override
    public void onPayDefeated() {
        ToastUtils.show("支付失败");
    }

    @Override
    public String getActivityTitleName() {
        return "超级会员";
    }
}
