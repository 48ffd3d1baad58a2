/*
 * Shows an order-confirmation screen: it lists cart rows read from the local database, lets the
 * user pick a delivery method, address, coupon and payment icon, and submits the order. Requests
 * go through AffirmOrderPresent. initView fires them, and the presenter answers through the
 * AffirmOrderView callbacks below. The fields mPeisongcode, coupon, addressId and money hold the
 * current choices and are shared by the callbacks and submitOrder. Choosing a delivery method or a
 * coupon both re-request the total, which keeps money current. A successful submit passes the
 * order number and money to OrderPayActivity and closes this screen.
 */
package com.zaltemex.work.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.AffirmOrederSqliteAdapter;
import com.zaltemex.work.adapter.ConfirmOrderAdapter;
import com.zaltemex.work.adapter.DistributionAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.order.AddressItemBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderReceivingBean;
import com.zaltemex.work.mvp.bean.order.CouponOrderBean;
import com.zaltemex.work.mvp.bean.order.SqliteOrderBean;
import com.zaltemex.work.mvp.bean.order.TotalBean;
import com.zaltemex.work.mvp.bean.order.TotalPreview;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.mvp.interfaces.AffirmOrderView;
import com.zaltemex.work.mvp.presenter.AffirmOrderPresent;
import com.zaltemex.work.pop.PopWindowCoupon;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.ui.activity.user.AddressListActivity;
import com.zaltemex.work.utils.ComRxView;
import com.zaltemex.work.utils.DBUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.MathUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the child-click listener for the delivery-method list, so it
 * takes delivery selections directly from that adapter.
 */
public class AffirmOrderActivity extends BaseActivity<AffirmOrderPresent> implements AffirmOrderView, OnItemChildClickListener {


    @BindView(R.id.rl_shipping_address) RelativeLayout rlAddress;
    @BindView(R.id.ll_accommodation) LinearLayout mLlAccommodation;
    @BindView(R.id.ll_home) LinearLayout mLlHome;
    @BindView(R.id.mRcy) RecyclerView mRcy;
    @BindView(R.id.iv_zhifubao) ImageView mIvZhiFuBao;
    @BindView(R.id.iv_accommodation) ImageView mIvAccommodation;
    @BindView(R.id.iv_home) ImageView mIvHome;
    @BindView(R.id.ic_wechat) ImageView mIcWechat;
    @BindView(R.id.rl_wechat_pay) RelativeLayout rlWechatPay;
    @BindView(R.id.rl_zhifubao_pay) RelativeLayout rlZhifubaoPay;
    @BindView(R.id.et_message) EditText mEtMessage;
    @BindView(R.id.iv_consent) ImageView mIvConsent;
    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.tv_money_all) TextView mTvMoneyAll;
    @BindView(R.id.rl_shipping_address_data) RelativeLayout rlAddressData;
    @BindView(R.id.address_adp_name) TextView mAddressAdpName;
    @BindView(R.id.address_adp_phone) TextView mAddressAdpPhone;
    @BindView(R.id.address_adp_region) TextView mAddressAdpRegion;
    @BindView(R.id.rcy_yun_fei_content) RecyclerView rcySelect;
    @BindView(R.id.ryc) RecyclerView ryc;
    @BindView(R.id.rl_coupon) RelativeLayout rl_coupon;
    @BindView(R.id.tv_coupon) TextView tv_coupon;
    @BindView(R.id.iv_selectcoupon) ImageView iv_selectcoupon;
    @BindView(R.id.tv_tip) TextView tv_tip;

    private AffirmOrederSqliteAdapter mAdapter;
    private ConfirmOrderAdapter mConfirmOrderAdapter;
    private List<SqliteOrderBean> list;
    /**
     * True while the user-agreement box is ticked. initView sets it to true, and submitOrder
     * refuses to continue while it is false.
     */
    private boolean mIsOkOrNo;
    private String allAddress;
    /**
     * 0 means no address has been chosen, and submitOrder stops with a toast in that case. It is
     * set from the default address in the list or from the address returned by
     * AddressListActivity.
     */
    private int addressId = 0;
    private DistributionAdapter mAdapterSelecter;
    /**
     * Kept so onItemChildClick can map a clicked position back to its delivery quote. It stays
     * null until getSelectAdress delivers data.
     */
    private ArrayList<AffirmOrderReceivingBean> classifyLeftBean;
    private String distribution = "";
    /**
     * Request code used when an address is already shown. A RESULT_OK reply carries the chosen
     * address directly.
     */
    private final int reposeCode = 100; //收货地址
    /**
     * Request code used when no address exists yet. Any reply just reloads the list.
     */
    private final int NodataCode = 101; //无收货地址
    /**
     * Sent with every total request and with the submit. submitOrder returns silently if it is
     * empty.
     */
    private String mPeisongcode = "free.free";//默认
    private int mType;//下单类型
    /**
     * Taken from the "total" preview row in getOrderMoney, then logged and passed to the pay
     * screen in gotoChoosePay.
     */
    private double money = 0d;//总支付金额
    /**
     * An empty string means no coupon is applied. PopWindowCoupon's callback replaces it.
     */
    private String coupon = "";//优惠券code
    private PopWindowCoupon pop;
    /**
     * Gates the coupon row click, because pop is only built in getCoupon when usable coupons
     * exist.
     */
    private boolean isCoupon;

    /**
     * Builds the launch intent. initView reads the "type" extra back with a default of -1, and
     * that value is passed on to the total and submit calls.
     */
    public static Intent newInstate(Context context,int type){
        Intent intent = new Intent(context,AffirmOrderActivity.class);
        intent.putExtra("type",type);
        return intent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read before any request, because getTotal below needs mType.
        mType = getIntent().getIntExtra("type",-1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitleBar.setTitle("确认订单");
        mAdapter = new AffirmOrederSqliteAdapter(R.layout.activity_affirmorder_order_data);
        mConfirmOrderAdapter = new ConfirmOrderAdapter(R.layout.item_view_confirmorder);
        // The cart rows come from local storage rather than from the presenter, so they show at
        // once while the network calls are still pending.
        list = DBUtils.queryData();
        LogUtil.i("list"+list.size());
        mRcy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        ryc.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        ryc.setAdapter(mConfirmOrderAdapter);
        mRcy.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // Sets the initial radio-style states (accommodation, WeChat) and a ticked agreement box
        // to match mIsOkOrNo = true.
        mIvAccommodation.setBackgroundResource(R.drawable.ic_circle);
        mIcWechat.setBackgroundResource(R.drawable.ic_circle);
        mIvConsent.setBackgroundResource(R.drawable.ic_circle);
        getPresenter().getAddressListData();
        mIsOkOrNo = true;


        //物流数据选择
        rcySelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mAdapterSelecter = new DistributionAdapter(R.layout.activity_distribution);
        rcySelect.setAdapter(mAdapterSelecter);
        mAdapterSelecter.setOnItemChildClickListener(this);
        //获取物流
        getPresenter().distribution();
        // The first total uses the default "free.free" delivery code and no coupon. Later choices
        // re-send it with updated values.
        getPresenter().getTotal(mPeisongcode, "", coupon,mType);

        getPresenter().withOrder(mPeisongcode, "", coupon);

    }

    @OnClick({R.id.iv_consent, R.id.ll_accommodation, R.id.ll_home, R.id.rl_wechat_pay,
            R.id.rl_shipping_address, R.id.rl_shipping_address_data, R.id.rl_zhifubao_pay, R.id.submit_order_one,
            R.id.tv_consent,R.id.rl_coupon})
    public void OnClicl(View view) {
        // Each pair of payment or delivery-place rows acts as a radio group by swapping the
        // ic_circle and ic_circle_un backgrounds. These icons are visual only; no field records
        // the choice.
        switch (view.getId()) {
            case R.id.tv_consent:
            case R.id.iv_consent:
                // Tapping either the agreement text or its icon flips the same flag and icon.
                if(mIsOkOrNo){
                    mIsOkOrNo = false;
                    mIvConsent.setBackgroundResource(R.drawable.ic_circle_un);

                }else{
                    mIsOkOrNo = true;
                    mIvConsent.setBackgroundResource(R.drawable.ic_circle);
                }
                break;
            case R.id.tv_agreement:
                startActivity(new TitleWebViewActivity().newInstance(getContext(),"用户协议","http://h5.app.example/infomation.html?type=注册协议"));
                break;
            case R.id.ll_accommodation:
                mIvAccommodation.setBackgroundResource(R.drawable.ic_circle);
                mIvHome.setBackgroundResource(R.drawable.ic_circle_un);
                break;
            case R.id.ll_home:
                mIvAccommodation.setBackgroundResource(R.drawable.ic_circle_un);
                mIvHome.setBackgroundResource(R.drawable.ic_circle);
                break;
            case R.id.rl_wechat_pay:
                mIcWechat.setBackgroundResource(R.drawable.ic_circle);
                mIvZhiFuBao.setBackgroundResource(R.drawable.ic_circle_un);

                break;
            case R.id.rl_zhifubao_pay:
                mIvZhiFuBao.setBackgroundResource(R.drawable.ic_circle);
                mIcWechat.setBackgroundResource(R.drawable.ic_circle_un);

                break;
            // ComRxView wraps the button so that rapid repeated taps submit only once. The doNext
            // callback also records a location tag for analytics.
            case R.id.submit_order_one:
                //防重复点击
                new ComRxView().ViewSingleClick(view, new ComRxView.onViewAccepte() {
                    @Override
                    public void doNext() {
                        submitOrder();
                        SLSLocationTagManager.getLocationManager().addJumpLocationList("app.confirmOrder.subOrder");
                    }
                });
                // The listener just set replaces this one, so this first tap goes through it too.
                view.performClick();
                break;
            case R.id.rl_shipping_address:
                // Both address rows open the same list. The request code tells onActivityResult
                // whether to expect a picked address or just reload.
                startActivityForResult(AddressListActivity.newInstance(this, "AffirmOrderActivity.class"), NodataCode);
                break;
            case R.id.rl_shipping_address_data: //#收货地址详细
                startActivityForResult(AddressListActivity.newInstance(this, "AffirmOrderActivity.class"), reposeCode);
                break;
            case R.id.rl_coupon:
                // Without usable coupons pop is never created, so the click is ignored.
                if(isCoupon)
                    pop.showAsDropDown(rl_coupon);
                break;
        }
    }

    /*
    * 提交订单
    * */
    private void submitOrder() {
        // Checks run in a fixed order: a missing delivery code returns with no message, then the
        // address, then the agreement, then login. For example, with no address and the agreement
        // unticked, only "请添加收货地址" is shown.
        String message = mEtMessage.getText().toString().trim();
        if (mPeisongcode.isEmpty()) return;
        if (addressId == 0) {
            ToastUtils.show("请添加收货地址");
            return;
        }
        if(!mIsOkOrNo){
            ToastUtils.show("请您勾选示例商城用户协议");
            return;
        }
        // A logged-out user is sent to LoginActivity instead of submitting, and the order is not
        // retried automatically after login.
        if (UserUtils.isLogin(this)) {
            getPresenter().submitOrder(this, mPeisongcode, addressId, coupon, message, mType);
        } else {
            startActivity(LoginActivity.newInstance(this));
        }
    }

    @Override
    protected AffirmOrderPresent initPresenter() {
        return new AffirmOrderPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirmorder;
    }

    @Override
    public String getActivityTitleName() {
        return "订单确认页";
    }


    @Override
    public void gotoChoosePay(String ordersn) {

        // Logs the type, order number, coupon and the last total from getOrderMoney before opening
        // the pay screen. finish() keeps this screen out of the back stack.
        SLSPostManger.postConfirmOrderClickLog(mType+"",ordersn,coupon,money+"");
        startActivity(OrderPayActivity.newInstance(getContext(), ordersn, money));
        finish();
    }

    @Override
    public void getAddressListData(List<AddressItemBean> data) {

        // A null or empty list shows the "add address" row and hides the detail row. In that case
        // addressId keeps its previous value.
        if (data == null || data.isEmpty()) {
            rlAddress.setVisibility(View.VISIBLE);
            rlAddressData.setVisibility(View.GONE);

        } else {
            rlAddress.setVisibility(View.GONE);
            rlAddressData.setVisibility(View.VISIBLE);
            // Only entries with isDefault() fill the views. If several are default, the last one
            // wins. If none is, the detail row shows stale or empty text and addressId stays 0, so
            // submitOrder will ask for an address.
            for (int i = 0; i < data.size(); i++) {
                AddressItemBean bean = data.get(i);
                if (bean.isDefault()) {
                    allAddress = bean.getZoneName() + bean.getCityName() + bean.getCountyName() + bean.getAddress1();
                    mAddressAdpName.setText(bean.getFullname());
                    mAddressAdpPhone.setText(bean.getTelephone());
                    mAddressAdpRegion.setText(allAddress);
                    addressId = bean.getAddressId();
                }
            }
        }

    }

    /*
    * 配送数据初始化
    * */
    @Override
    public void getSelectAdress(ArrayList<AffirmOrderReceivingBean> data) {
        LogUtil.i("size:"+data.size());
        // Stored so that onItemChildClick can look up the quote at a clicked position.
        classifyLeftBean = data;
        mAdapterSelecter.setNewData(data);
    }

    @Override
    public void getOrderMoney(TotalBean totalBean) {
        String tip = totalBean.getTip();
        tv_tip.setText(tip);
        ArrayList<TotalPreview> items = totalBean.getPreview();
        // Only the preview row whose code equals "total" sets money. If no such row exists, money
        // keeps its earlier value, which is 0 on the first load.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode().equals("total")) {

                money = items.get(i).getValue(); //获取订单价格并格式化金额
                mTvMoneyAll.setText("¥" + MathUtils.RetainTwo(money));
            }
        }

        // Replaces the breakdown rows. The list is cleared and notified before addData, so old
        // rows never stay alongside new ones.
        if (mConfirmOrderAdapter != null) {
            mConfirmOrderAdapter.getData().clear();
            mConfirmOrderAdapter.notifyDataSetChanged();
            mConfirmOrderAdapter.addData(items);
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getCoupon(final CouponOrderBean data) {
        // A usable list that is null or empty hides the arrow and sets isCoupon to false, which
        // disables the coupon popup.
        if(data.getUsable()!=null&& data.getUsable().size() >0) {
            //有数据
            iv_selectcoupon.setVisibility(View.VISIBLE);
            tv_coupon.setText("当前可用优惠券"+data.getUsable().size()+"张");
            ArrayList<CommonCouponBean> usable = data.getUsable();
            //点击优惠券
            pop = new PopWindowCoupon(this, usable, new PopWindowCoupon.DialogCallBack() {
                @Override
                public void onFix(String code,String value) {
                    coupon = code;
                    if(code != null && !code.equals("") ){
                        tv_coupon.setText("-  ¥" + value);
                    }else{
                        tv_coupon.setText("当前可用优惠券"+data.getUsable().size()+"张");
                    }
                    getPresenter().getTotal(mPeisongcode, "", coupon,mType);
                }
            });
            isCoupon = true;
        }else{
            //无数据
            iv_selectcoupon.setVisibility(View.GONE);
            tv_coupon.setText("暂无优惠券");
            isCoupon = false;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        //收货地址详细
        if (requestCode == reposeCode) {
            if (resultCode == RESULT_OK) {
                AddressBean serializableExtra = (AddressBean) data.getSerializableExtra("data");
                allAddress = serializableExtra.getZone_name() + serializableExtra.getCity_name() + serializableExtra.getCounty_name() + serializableExtra.getAddress_1();
                mAddressAdpName.setText(serializableExtra.getFullname());
                mAddressAdpPhone.setText(serializableExtra.getTelephone());
                mAddressAdpRegion.setText(allAddress);
                addressId = Integer.valueOf(serializableExtra.getAddress_id());
            } else {
                getPresenter().getAddressListData();
            }
        } else if (requestCode == NodataCode) {
            getPresenter().getAddressListData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            //选择配送方式
            case R.id.ll_select_peisong:
                // If the clicked quote has no free entry, mPeisongcode keeps its previous code,
                // but the adapter still marks the new position as selected.
                if (classifyLeftBean.get(position).getQuote() != null && classifyLeftBean.get(position).getQuote().getFree() != null) {
                    mPeisongcode = classifyLeftBean.get(position).getQuote().getFree().getCode();
                }
                mAdapterSelecter.Onclick(position);
                mAdapterSelecter.notifyDataSetChanged();
                // Re-requests the total with the current coupon, so the price reflects the newly
                // chosen delivery method.
                getPresenter().getTotal(mPeisongcode, "", coupon,mType);
                break;
                //运费查询页面
            case R.id.tv_take_my:
                startActivityForResult(new TitleWebViewActivity()
                .newInstance(getContext(), "运费查询", "http://h5.app.example/logistics/explain.html"),2021);
                break;
        }
    }
}
