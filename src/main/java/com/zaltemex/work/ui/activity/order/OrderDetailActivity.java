/*
 * Shows one order's details and lets the user act on it according to its status. initView takes
 * the order id from a deep link's "order_id" parameter or from the "id" extra, first sending a
 * deep-link visitor who is not logged in to the login screen, then asks OrderPresent for the
 * detail with the stored token. The OrderDetail callback keeps the order, and setData fills the
 * address, product and amount lists, the count, tip and status label, and picks which of three
 * action buttons show. Cancel, confirm-receipt and refund go through a confirm dialog to the
 * presenter, whose OrderType callback reports the outcome and reloads the screen on success.
 */
package com.zaltemex.work.ui.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.DetailLineAdpter;
import com.zaltemex.work.adapter.OrderShopAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.order.OrdersBean;
import com.zaltemex.work.mvp.bean.order.Totals;
import com.zaltemex.work.mvp.bean.order.products;
import com.zaltemex.work.mvp.bean.other.CommonBean;
import com.zaltemex.work.mvp.interfaces.OrderView;
import com.zaltemex.work.mvp.presenter.OrderPresent;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.other.OrderWebViewActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.MathUtils;
import com.zaltemex.work.utils.MyListView;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.telsario.common.ComStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 常用订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderPresent> implements OrderView {

    @BindView(R.id.detail_status)
    TextView status;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.detail_phone)
    TextView detailPhone;
    @BindView(R.id.detail_Line_listview)
    MyListView LineListview;
    @BindView(R.id.deatil_region)
    TextView deatilRegion;
    @BindView(R.id.detail_listview)
    MyListView detailListview;
    @BindView(R.id.detail_num)
    TextView detailNum;
    @BindView(R.id.detail_total)
    TextView detailTotal;
    @BindView(R.id.detail_comment)
    TextView Comment;
    @BindView(R.id.detail_orderNo)
    TextView detailOrderNo;
    @BindView(R.id.detail_start_time)
    TextView detailStartTime;
    @BindView(R.id.detail_send_time)
    TextView detailSendTime;
    @BindView(R.id.detail_Btn1)
    TextView Btn1;
    @BindView(R.id.detail_Btn2)
    TextView Btn2;
    @BindView(R.id.detail_Btn3)
    TextView Btn3;
    @BindView(R.id.detail_Btn_line)
    LinearLayout Btnline;
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.address_addline)
    LinearLayout addressAddline;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Source of the login token sent with every presenter request and of the metadata added to the
     * chat link.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    private ArrayList<products> dataList = new ArrayList<>();
    private ArrayList<Totals> TotalsList = new ArrayList<>();
    private OrderShopAdapter adapter;
    private String orderID;
    /**
     * Order status id copied in setData; the clicks on the first two buttons change meaning when
     * it is 3.
     */
    private int Status;
    private String msg;
    /**
     * Item count summed over the products in setData; it is added to, not assigned, so it is reset
     * to 0 before each reload.
     */
    private int num =0;
    private OrdersBean order;

    /**
     * Order total as text, kept for the pay screen, which parses it as a double, and for the chat
     * summary.
     */
    private String total;

    @Override
    protected void initView() {
        Titlebar.setTitle("订单详情");

        Uri data = getIntent().getData();
        if (data != null) {
            // Unlike the order list, this screen stays open after launching login and requests the
            // detail once login returns.
            if (!UserUtils.isLogin(getContext())) {
                startActivityForResult(LoginActivity.newInstance(this), 2020);
                return ;
            }
             // Deep links name the order in "order_id"; other launches use the "id" string extra.
             orderID = data.getQueryParameter("order_id");
        }else {
             orderID = getIntent().getStringExtra("id");
        }

        // Requests the order with the saved token; OrderDetail below receives the loaded order.
        getPresenter().OrderDetail(sp.getToken(getContext()), orderID);

    }

    /**
     * Builds a bare intent with no extras.
     */
    public  Intent  newInstance(Context  mContext){
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        return intent;
    }
    @Override
    protected OrderPresent initPresenter() {
        return new OrderPresent(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login initView runs again, now past the login check, and loads the
        // detail; otherwise the screen closes.
        if (requestCode == 2020) {
            if (UserUtils.isLogin(getContext())) {
                initView();
            } else {
                finish();
            }
        }
    }

    @OnClick({R.id.detail_Btn1, R.id.detail_Btn2, R.id.detail_Btn3, R.id.detail_kefu})
    public void onViewClicked(View  view) {

        switch (view.getId()) {
            // Button 1 is the logistics lookup for shipped orders (status 3), whose page gets the
            // order's shipping number in its query string, and order cancellation for any other
            // status.
            case R.id.detail_Btn1:
                //物流信息
                if (Status==3){
                    startActivity(new TitleWebViewActivity().newInstance(getContext(),"物流查询","http://h5.shop.example/logistics/logistics.html?shipping_no=" + order.getShipping_no()));
                }else {
                    //取消订单
                    dialog("取消订单", "你将取消这个订单", orderID, 1);

                }
                break;
            // Button 2 confirms receipt for status 3; for other statuses it opens the pay screen
            // with the order number and total, and this screen closes.
            case R.id.detail_Btn2:
                //确认收货
                if(Status==3){
                    dialog("确认收货", "你将确认收货", orderID, 2);
                }else {
                    //付款
                    startActivityForResult(OrderPayActivity.newInstance(this,order.getOrderNo(),Double.valueOf(total)),2022);
                    finish();
                }

                break;
            case R.id.detail_Btn3:
                //申请退款
                dialog("申请退款", "申请退款", orderID, 3);
                break;
            // Opens the support chat with a summary of this order, so the order must already be
            // loaded and have at least one product, whose image and name are used.
            case R.id.detail_kefu:

                Map<String, Object> map = new HashMap<>();
                map.put("eventId",order.getOrder_id());
                map.put("title", order.getOrderNo());
                map.put("imageUrl", order.getProducts().get(0).getImage().getMedian());
                map.put("memo", order.getDate_added());
                // HTML summary: product name clamped to two lines, then item count and total, then
                // the current status label text.
                String content = "<div style='text-overflow: ellipsis;display: -webkit-box; -webkit-box-orient: vertical;-webkit-line-clamp:2;overflow: hidden;'>" + order.getProducts().get(0).getName() + "</div>";
                content += "<div>共<span style='color:#ff6600'>" + num + "</span>件商品，合计：￥<span style='color:#ff6600'>" + total + "</span></div>";
                content += "状态：" + status.getText().toString();
                map.put("content", content);

                // The map is serialized to JSON and passed through
                // CommodityDetailsActivity.encodeURIComponent before being placed as the visEvt
                // query value.
                String json = JSON.toJSONString(map);
                json = CommodityDetailsActivity.encodeURIComponent(json);
                String url = "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID&visEvt=" + json + "&metaData=" + sp.getMedata(getContext());

                startActivity(OrderWebViewActivity.newInstate(getContext(), url));
                break;
        }
    }

    @Override
    public void getOrderList(CommonBean bean) {

    }

    @Override
    public void OrderType(int i, boolean bool) {
        // i selects the toast text for the finished action.
        switch (i) {
            case 1:
                toast(getResources().getString(R.string.order_qx_msg));
                break;
            case 2:
                toast(getResources().getString(R.string.order_tk_msg));
                break;
            case 3:
                toast(getResources().getString(R.string.order_sh_msg));
                break;
        }
        // On success the screen reloads. The lists and num are cleared first because setData
        // appends to them; without this, an order of 5 items would show 10 and list each row
        // twice.
        if (bool) {
            dataList.clear();
            TotalsList.clear();
            num = 0;
            initView();
        }
    }

    @Override
    public void OrderDetail(OrdersBean order) {
        this.order = order;
        setData(order);
    }

    /**
     * Each call appends to dataList, TotalsList and num, so a reload must clear them first, as
     * OrderType does.
     */
    private void setData(OrdersBean order) {

        total = order.getTotal();
        Status = order.getOrder_status_id();
        detailName.setText(order.getShipping_fullname());
        detailPhone.setText(order.getShipping_telephone());
        // Zone, city, county and street are joined with no separator.
        deatilRegion.setText(order.getShipping_zone() + order.getShipping_city() + order.getShipping_county() + order.getShipping_address_1());

        //添加金额
        if(order.getTotals()!=null&&order.getTotals().size()>0) {
            TotalsList.addAll(order.getTotals());
            DetailLineAdpter adpter = new DetailLineAdpter(getContext(), TotalsList);
            LineListview.setAdapter(adpter);
            adpter.notifyDataSetChanged();
        }

        if(order.getProducts().size()>0||order.getProducts()!=null) {
            // adapter is created here and is given the product-click listener at the end of this
            // method.
            dataList.addAll(order.getProducts());
            adapter = new OrderShopAdapter(getContext(), dataList,false);
            detailListview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        if (order.getComment().isEmpty()){
            Comment.setText("没有留言");
        }else {
            Comment.setText(order.getComment() + "");
        }


        detailOrderNo.setText(order.getOrderNo());
        detailStartTime.setText(order.getDate_added());

        // Status 3 relabels the first two buttons as logistics and receipt confirmation, and every
        // other status uses cancel and pay, matching the branches in onViewClicked.
        if (Integer.valueOf(order.getOrder_status_id())==3){
            //物流信息
            Btn1.setText("物流查询");
            Btn2.setText("确认收货");
        }else{
            Btn1.setText("取消订单");
            Btn2.setText("付款");

        }

        // Sets the label and which buttons appear: the first two for status 0 and 3, the refund
        // button for 2 and 13, and none for 5, 7, 11 and 17. Any other code leaves the label and
        // visibility unchanged.
        switch (Integer.valueOf(order.getOrder_status_id())) {
            case 0://0 未付款
                status.setText("待付款");
                Btn1.setVisibility(View.VISIBLE);
                Btn2.setVisibility(View.VISIBLE);
                Btn3.setVisibility(View.GONE);
                Btnline.setVisibility(View.VISIBLE);
                break;
            case 2://2 待发货
                status.setText("待发货");
                //申请退款
                Btn1.setVisibility(View.GONE);
                Btn2.setVisibility(View.GONE);
                Btn3.setVisibility(View.VISIBLE);
                Btnline.setVisibility(View.VISIBLE);

                break;
            case 3://3 已发货
                status.setText("已发货");
                Btn1.setVisibility(View.VISIBLE);
                Btn2.setVisibility(View.VISIBLE);
                Btn3.setVisibility(View.GONE);
                Btnline.setVisibility(View.VISIBLE);
                break;
            case 5://5 已完成
                status.setText("已完成");
                Btn1.setVisibility(View.GONE);
                Btn2.setVisibility(View.GONE);
                Btn3.setVisibility(View.GONE);
                Btnline.setVisibility(View.GONE);
                break;
            case 7://7 已取消
                status.setText("已取消");
                Btn1.setVisibility(View.GONE);
                Btn2.setVisibility(View.GONE);
                Btn3.setVisibility(View.GONE);
                Btnline.setVisibility(View.GONE);
                break;
            case 11://11 已退款
                status.setText("已退款");
                Btn1.setVisibility(View.GONE);
                Btn2.setVisibility(View.GONE);
                Btn3.setVisibility(View.GONE);
                Btnline.setVisibility(View.GONE);
                break;
            case 17://17 退款中
                status.setText("退款中");
                Btn1.setVisibility(View.GONE);
                Btn2.setVisibility(View.GONE);
                Btn3.setVisibility(View.GONE);
                Btnline.setVisibility(View.GONE);
                break;
            case 13://13 已支付
                status.setText("已支付");
                Btn1.setVisibility(View.GONE);
                Btn2.setVisibility(View.GONE);
                //申请退款
                Btn3.setVisibility(View.VISIBLE);
                Btnline.setVisibility(View.VISIBLE);
                break;
        }

        // Sums the product quantities; for example, quantities 2 and 3 give num 5 and the label
        // "共5件商品".
        for (int i = 0; i < order.getProducts().size(); i++) {
            if (order.getProducts().size()==i+1){
                num +=order.getProducts().get(i).getQuantity();
            }else {
                num +=order.getProducts().get(i).getQuantity();
            }
        }
        detailNum.setText("共" + num+ "件商品");

        // The tip line appears only for a non-null tip that ComStringUtils.isNullString does not
        // report as empty.
        if (order.getTip()!=null&&!ComStringUtils.isNullString(order.getTip())){
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(order.getTip());
        }else {
            tv_tip.setVisibility(View.GONE);
        }
        detailTotal.setText("¥ " + MathUtils.formatToNumber(order.getTotal()));


        // Tapping a product row passes its id on to open that product's detail page.
        adapter.LineCallBackListener(new OrderShopAdapter.LineCallBack() {
            @Override
            public void LineCallBack(int id) {
                startActivity(new CommodityDetailsActivity().newInstance(getContext(),id));
            }
        });

    }

    @Override
    public String getActivityTitleName() {
        return "订单详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * @param title   标题
     * @param msg     内容
     * @param orderID 订单ID
     * @param type    1（取消），2（确认收货），3（申请退款）
     */
    private void dialog(String title, String msg, String orderID, int type) {
        // The positive button is labelled "取消" and only dismisses; the action runs from the
        // negative button labelled "确定".
        new AlertDialog
                .Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any type other than 1 to 3 closes the dialog without a request; the
                        // presenter's answer comes back through OrderType.
                        switch (type) {
                            case 1:
                                //1. 取消订单
                                getPresenter().CancelOrder(sp.getToken(getContext()), orderID);
                                break;
                            case 2:
                                //2. 确认收货
                                getPresenter().CompleteOrder(sp.getToken(getContext()), orderID);
                                break;
                            case 3:
                                //3.申请退款
                                getPresenter().RefundOrder(sp.getToken(getContext()), orderID);
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

}
