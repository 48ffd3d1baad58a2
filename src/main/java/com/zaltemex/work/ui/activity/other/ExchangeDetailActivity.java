/*
 * Shows one points-exchange order. initView sends the saved token and the "id" intent extra to
 * MailPresent.exchangeDetail. The MailView callback getMailData then fills the status, product,
 * address, order number, time, freight and shipping views from the returned MailBean. The other
 * MailView callbacks and getError are left empty on this screen.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.presenter.MailPresent;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 积分兑换详情订单
 */
public class ExchangeDetailActivity extends BaseActivity<MailPresent> implements MailView {
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.exchange_detail_status_img)
    ImageView exchangeDetailStatusImg;
    @BindView(R.id.exchange_detail_status_txt)
    TextView exchangeDetailStatusTxt;
    @BindView(R.id.exchange_detail_img)
    ImageView exchangeDetailImg;
    @BindView(R.id.exchange_detail_title)
    TextView exchangeDetailTitle;
    @BindView(R.id.exchange_detail_num)
    TextView exchangeDetailNum;
    @BindView(R.id.exchange_detail_price)
    TextView exchangeDetailPrice;
    @BindView(R.id.exchange_detail_name)
    TextView exchangeDetailName;
    @BindView(R.id.exchange_detail_phone)
    TextView exchangeDetailPhone;
    @BindView(R.id.exchange_detail_region)
    TextView exchangeDetailRegion;
    @BindView(R.id.exchange_detail_orderNo)
    TextView exchangeDetailOrderNo;
    @BindView(R.id.exchange_detail_time)
    TextView exchangeDetailTime;
    @BindView(R.id.exchange_detail_freight)
    TextView exchangeDetailFreight;
    @BindView(R.id.detail_send_shipping_no)
    TextView detailSendShippingNo;

    /**
     * Supplies the saved login token that goes with the detail request.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    /**
     * The returned intent carries no "id". The caller must add the "id" extra that initView reads.
     */
    public Intent newInstance(Context context) {
        return new Intent(context, ExchangeDetailActivity.class);
    }

    @Override
    public String getActivityTitleName() {
        return "积分兑换订单详情";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected MailPresent initPresenter() {

        // Passes this activity for both constructor arguments; it is the MailView whose callbacks
        // receive the results.
        return new MailPresent(this, this);
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("记录详情");

        // If the intent has no "id" extra, null is sent as the order id.
        getPresenter().exchangeDetail(sp.getToken(getContext()), getIntent().getStringExtra("id"));

    }

    @Override
    public void getSginData(String msg) {

    }

    @Override
    public void getMailGoodsData(ArrayList<MailGoodsBean> data) {

    }

    @Override
    public void getMailData(MailBean data) {
        // A null bean leaves every view as the layout defined it.
        if (data != null) {
            // Concatenating with "" turns the shipping number into text. A null value shows as the
            // text "null".
            detailSendShippingNo.setText(data.getShipping_no()+"");
            exchangeDetailTime.setText(data.getCreated_at());
            exchangeDetailOrderNo.setText(data.getOrder_no());
            // Expects the address to be present and the product list to have at least one entry.
            // Only the first product's title, price and cover are shown.
            exchangeDetailName.setText(data.getAddress().getFullname());
            exchangeDetailPhone.setText(data.getAddress().getTelephone());
            exchangeDetailTitle.setText(data.getProducts().get(0).getTitle());
            exchangeDetailPrice.setText(data.getProducts().get(0).getPrice());
            String zoneName = data.getAddress().getZone_name();
            String cityName = data.getAddress().getCity_name();
            String countyName = data.getAddress().getCounty_name();
            String address = data.getAddress().getAddress_1();

            // The four address parts are joined with no separator: parts "A", "B", "C" and "D"
            // show as "ABCD". Any null part appears as the text "null".
            exchangeDetailRegion.setText(zoneName + cityName + countyName + address);

            GlideHelper.getInstance().displaImage(data.getProducts().get(0).getCover(), exchangeDetailImg, R.color.white);

            // A freight of 12 shows "12 元". Zero or a negative value shows the free-shipping label
            // instead.
            if (data.getFreight() > 0) {
                exchangeDetailFreight.setText(data.getFreight() + " 元");
            } else {
                exchangeDetailFreight.setText("包邮");
            }

            // Status codes "1" to "4" each set a label and a background icon. Any other code
            // leaves both status views unchanged.
            switch (data.getStatus()) {
                case "1":
                    exchangeDetailStatusTxt.setText("兑换成功");
                    exchangeDetailStatusImg.setBackground(getResources().getDrawable(R.drawable.ic_exchange_order));
                    break;
                case "2":
                    exchangeDetailStatusTxt.setText("已发货");
                    exchangeDetailStatusImg.setBackground(getResources().getDrawable(R.drawable.ic_exchange_send));
                    break;
                case "3":
                    exchangeDetailStatusTxt.setText("已完成");
                    exchangeDetailStatusImg.setBackground(getResources().getDrawable(R.drawable.ic_exchange_finish));
                    break;
                case "4":
                    exchangeDetailStatusTxt.setText("异常订单");
                    exchangeDetailStatusImg.setBackground(getResources().getDrawable(R.drawable.ic_exchange_detatil_fail));
                    break;
            }
        }
    }
}
