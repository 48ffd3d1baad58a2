/*
 * Order confirmation screen for exchanging points for one goods item. initView asks the presenter
 * for the address list and a value shown as the total, then fills the product panel from Intent
 * extras. Address callbacks and address-picker results set addressId, and submitting requires a
 * non-zero addressId and a ticked agreement. The presenter's getOrder callback then logs the order
 * and replaces this screen with the success screen.
 */
package com.zaltemex.work.ui.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.order.AddressItemBean;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.ExchangeClickBean;
import com.zaltemex.work.mvp.interfaces.ExchangeView;
import com.zaltemex.work.mvp.presenter.ExchangePresent;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.user.AddressListActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换确认订单页
 */
public class FixExchangeActivity extends BaseActivity<ExchangePresent> implements ExchangeView {

    /**
     * Request codes for the address picker: reposeCode when an address is already shown and an
     * AddressBean is expected back, NodataCode when none is shown and any return simply reloads
     * the list.
     */
    private final int reposeCode = 100;// 已有地址时选择地址
    private final int NodataCode = 101;//没有数据
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.tv_agreement)
    TextView agreement;
    @BindView(R.id.iv_consent)
    ImageView mIvConsent;
    @BindView(R.id.fix_exchange_img)
    ImageView fixExchangeImg;
    @BindView(R.id.fix_exchange_title)
    TextView fixExchangeTitle;
    @BindView(R.id.fix_exchange_price)
    TextView fixExchangePrice;
    @BindView(R.id.fix_exchange_freight)
    TextView fixExchangeFreight;
    @BindView(R.id.fix_exchange_allprice)
    TextView fixExchangeAllPrice;
    @BindView(R.id.fix_exchange_payprice)
    TextView fixExchangePayPrice;
    @BindView(R.id.fix_exchange_btn)
    LinearLayout fixExchangeBtn;
    @BindView(R.id.address_adp_name)
    TextView mAddressAdpName;
    @BindView(R.id.address_adp_phone)
    TextView mAddressAdpPhone;
    @BindView(R.id.address_adp_region)
    TextView mAddressAdpRegion;
    @BindView(R.id.rl_shipping_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_shipping_address_data)
    RelativeLayout rlAddressData;

    /**
     * 0 means no usable address, and submission is refused while it stays 0.
     */
    private int addressId = 0;// 未选地址默认0
    /**
     * Agreement tick state, false until the user taps the circle.
     */
    private boolean mIsOkOrNo;
    private String allAddress;

    private String mId, title, price;
    /**
     * Defaults to 1 when the extra is absent and is only used for the order log.
     */
    private int quantity;//购买数量

    public Intent newInstance(Context context) {
        return new Intent(context,FixExchangeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_exchange;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("确认订单");
        // Both requests go out before the extras are read; their callbacks touch only the address
        // views and the total text.
        getPresenter().getAddressListData();
        getPresenter().getBound();
        //数据
        mId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        quantity = getIntent().getIntExtra("quantity",1);
        //赋值
        fixExchangeTitle.setText(title);
        // The same price text appears twice, once with the points suffix and once bare in the pay
        // field.
        fixExchangePrice.setText(price + " 积分");
        fixExchangePayPrice.setText(price);
        // Float.valueOf throws if the freight extra is missing or not numeric. For example, "0"
        // shows 包邮, while "6.5" shows "6.5 元" using the original string.
        if (Float.valueOf(getIntent().getStringExtra("freight")) > 0){
            fixExchangeFreight.setText(getIntent().getStringExtra("freight") + " 元");
        }else {
            fixExchangeFreight.setText("包邮");
        }
        // White is used as the placeholder while the image loads.
        GlideHelper.getInstance().displaImage(getIntent().getStringExtra("url"),fixExchangeImg,R.color.white);
    }

    @Override
    protected ExchangePresent initPresenter() {
        return new ExchangePresent(this,this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getAddressListData(List<AddressItemBean> list) {
        // Reset first, so a reload that finds no default entry leaves submission blocked instead
        // of keeping a stale id.
        addressId = 0;
        if (list != null && !list.isEmpty()) {
            rlAddress.setVisibility(View.GONE);
            rlAddressData.setVisibility(View.VISIBLE);
            // Only a default entry fills the panel. If none is marked default, the panel still
            // becomes visible, but its fields keep their earlier values and addressId stays 0.
            for (int i = 0; i < list.size(); i++) {
                AddressItemBean bean = list.get(i);
                if (bean.isDefault()) {
                    // The parts are joined with no separator. If several entries are marked
                    // default, the last one overwrites the panel and addressId.
                    allAddress = bean.getZoneName() + bean.getCityName() + bean.getCountyName()
                            + bean.getAddress1();
                    mAddressAdpName.setText(bean.getFullname());
                    mAddressAdpPhone.setText(bean.getTelephone());
                    mAddressAdpRegion.setText(allAddress);
                    addressId = bean.getAddressId();
                }
            }
        } else {
            rlAddress.setVisibility(View.VISIBLE);
            rlAddressData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBound(String data) {
        // The presenter's string is shown as received, with no formatting.
        fixExchangeAllPrice.setText(data);
    }

    @Override
    public void getOrder(String orderId) {
        // A null order id is treated as a failed exchange, and the user stays on this screen.
        if (orderId != null){

            //积分下单数据上报
            ArrayList<ExchangeClickBean> beans = new ArrayList<>();
            ExchangeClickBean bean = new ExchangeClickBean();
            bean.setTitle(title);
            bean.setProduct_id(mId);
            bean.setIntegral(price);
            bean.setBuy_quantity(String.valueOf(quantity));
            beans.add(bean);
            SLSPostManger.postIntegralConfirmOrderClickLog(
                    "app.integral.confirmOrder.subOrder",
                    orderId, beans);

            Intent intent = new Intent(getContext(),ExchangeStatusActivity.class);
            intent.putExtra("id",orderId);
            intent.putExtra("integral",price);
            startActivity(intent);
            // Finishing removes the confirmation screen, so going back from the success screen
            // does not reach it.
            finish();
        }else {
            ToastUtils.show("兑换失败");
        }
    }

    @OnClick({R.id.rl_shipping_address_data, R.id.rl_shipping_address, R.id.iv_consent
            , R.id.tv_agreement, R.id.fix_exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shipping_address://编辑
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.integral.confirmOrder.address");
                // The picker's result comes back with NodataCode, so onActivityResult reloads the
                // list whatever the user did.
                startActivityForResult(AddressListActivity.newInstance(this,"AffirmOrderActivity.class"), NodataCode);
                break;
            case R.id.rl_shipping_address_data://编辑
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.integral.confirmOrder.address");
                // Returns with reposeCode, so a chosen address is applied directly from the result
                // Intent.
                startActivityForResult(AddressListActivity.newInstance(this,"AffirmOrderActivity.class"), reposeCode);
                break;
            case R.id.iv_consent:// 勾选用户协议
                if (mIsOkOrNo) {
                    mIsOkOrNo = false;
                    mIvConsent.setBackgroundResource(R.drawable.ic_circle_un);
                } else {
                    mIsOkOrNo = true;
                    mIvConsent.setBackgroundResource(R.drawable.ic_circle);
                }
                break;
            case R.id.tv_agreement:// 《用户协议》
                startActivity(new TitleWebViewActivity().newInstance(getContext(),
                        "用户协议","http://h5.vendor.example/serviceAgreement/jf.html"));
                break;
            case R.id.fix_exchange_btn://支付
                // The address is checked before the agreement, so a single toast names the first
                // missing step.
                if (addressId == 0) { // 如果没有地址
                    ToastUtils.show("请添加收货地址");
                } else if (!mIsOkOrNo) { // 如果没有勾选用户协议
                    ToastUtils.show("请您勾选示例商城用户协议");
                } else {
                    // Integer.valueOf throws if the product id extra is null or not numeric.
                    getPresenter().SubmitTo(addressId, Integer.valueOf(mId));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case reposeCode:
                // On RESULT_OK the data Intent must carry an AddressBean under "data", and its
                // string address_id is parsed to an int for submission.
                if (resultCode == Activity.RESULT_OK) {
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
                    allAddress = addressBean.getZone_name() + addressBean.getCity_name()
                            + addressBean.getCounty_name() + addressBean.getAddress_1();
                    mAddressAdpName.setText(addressBean.getFullname());
                    mAddressAdpPhone.setText(addressBean.getTelephone());
                    mAddressAdpRegion.setText(allAddress);
                    addressId = Integer.valueOf(addressBean.getAddress_id());
                } else {
                    // Any other result, such as cancelling, refetches the list because the
                    // addresses may have been edited in the picker.
                    getPresenter().getAddressListData();
                }
                break;
            case NodataCode:
                getPresenter().getAddressListData();
                break;
        }
        // super is called after this screen has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getActivityTitleName() {
        return "积分兑换订单确认页";
    }

    @Override
    public void getError(Throwable throwable) {

    }
}
