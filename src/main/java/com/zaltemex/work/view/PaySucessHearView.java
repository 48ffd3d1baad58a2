/*
 * The header of the payment-success page. It shows a coloured hint rendered from HTML and a button
 * that leads to the order list. The host passes the order id and paid amount through setOrderInfo,
 * and they are used only for the click log sent when the button is tapped.
 */
package com.zaltemex.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zzhoujay.richtext.RichText;

public class PaySucessHearView extends ComViewGroup {

    TextView mTvContent;

    /**
     * Inline HTML with a font colour. It is rendered into mTvContent by RichText rather than set
     * as plain text.
     */
    String content = "详情可到 <font color=\"#E72710\">我的 - 我的订单</font> 中查看";

    private String mOrderID;
    private String mPyprice;

    public PaySucessHearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_paysucess_hear);
        initView();
    }

    private void initView() {
        mTvContent = (TextView) findViewById(R.id.tv_content);

        findViewById(R.id.ll_go).setOnClickListener(this);

        RichText.fromHtml(content).into(mTvContent);
    }

    /**
     * Both values are sent as-is in the click log. If setOrderInfo was never called, they are
     * null.
     */
    public void setOrderInfo(String order, String payprice) {
        mOrderID = order;
        mPyprice = payprice;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_go:
                // The click is logged first, then the order list opens at index 0 and this
                // activity finishes, so Back does not return to the success page.
                SLSPostManger.postReviewOrderClickLog(mOrderID, mPyprice,"已支付","app.paySuccess.reviewOrder");
                getActivity().startActivity(OrderActivity.newInstance(getActivity(), 0));
                getActivity().finish();
                break;
        }
    }
}
