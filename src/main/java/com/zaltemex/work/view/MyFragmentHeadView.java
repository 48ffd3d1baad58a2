/*
 * Builds the header of a personal-account screen from one inflated layout and routes every
 * tappable row to a single onClick switch keyed by view id. Before login, initdata puts the views
 * in a logged-out state. setUserInfo fills them from a UserInforBean, keeps that bean in
 * userInforBean for later clicks, and writes some of its fields to SharedPreferences and MMKV.
 * Page jumps go through gotoOtherPage, which sends the user to login first when the chosen mode
 * needs it. setLinkList fills a vertical RecyclerView with items whose images get sequential click
 * tags, and share() opens a dialog whose icons also report back to onClick.
 */
package com.zaltemex.work.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.interfaces.ImyFragmentHeard;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.merchant.MerchatAttestionActivity;
import com.zaltemex.work.ui.activity.my.MyFavoriteActivity;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.other.SettingActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.ui.activity.user.AboutActivity;
import com.zaltemex.work.ui.activity.user.AddressListActivity;
import com.zaltemex.work.ui.activity.user.CouponActivity;
import com.zaltemex.work.ui.activity.user.FixPwdActivity;
import com.zaltemex.work.utils.MyTextView;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.glide.GlideUtil;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.thirdparty.share.ShareStringUtils;
import com.zaltemex.work.widget.OrderDialogNew;
import com.telsario.common.MMKVUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rensarix.widget.CircleImageView;

import java.util.List;

public class MyFragmentHeadView extends ComViewGroup {

    CircleImageView myPhoto;
    TextView myTxtname;
    TextView myTxtInfo;
    RelativeLayout myDeafult;
    CircleImageView myVipPhoto;
    TextView myVipName;
    TextView myVipInfo;
    LinearLayout myLine;
    RelativeLayout myVip;
    RelativeLayout myDeliverLine;
    RelativeLayout myRefundLine;
    LinearLayout myFreightLine;
    LinearLayout myAddressLine;
    LinearLayout myCouponLine;
    LinearLayout myCollectionLine;
    LinearLayout myFixLine;
    LinearLayout myAboutLine;
    LinearLayout myExitLine;
    LinearLayout ll_share1;
    LinearLayout ll_share2;
    MyTextView myIconaTxt;
    MyTextView myIconbTxt;
    MyTextView myIconcTxt;
    MyTextView myIcondTxt;
    ImageView myKf;
    LinearLayout query;
    TextView my_user_cash1;
    TextView my_user_cash2;

    //团长和服务
    private LinearLayout ll_colonel, ll_service;
    private ImageView iv_colonel, iv_service;
    private TextView tv_colonel, tv_service;
    TextView myUserStatus;
    private HomeFragmentAdapter homeAdapter;
    private RecyclerView recycleview;
    private List<HomeDynamicItemBean> userAdverBeanList;
    /**
     * Share text, title and address are filled by setUserInfo only when the bean has a share
     * object, and are read by the two share-target clicks; before that they stay null.
     */
    private String share_content;
    private String title;
    private String share_url;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    /**
     * Created by share() and dismissed by the share-target clicks; those icons exist only inside
     * this dialog, so a dialog is always set when they fire.
     */
    private Dialog mDialog;
    /**
     * Handles the logout request; it must be set through setImyFragmentHeardClcik before a
     * logged-in user taps the exit row.
     */
    private ImyFragmentHeard imyFragmentHeard;
    /**
     * Holds the colonel and service entries; hidden while logged out and shown by setApplyInFo.
     */
    private LinearLayout ll_base_apply;

    /**
     * The order matters: the layout must be set before initView can find views, listeners need
     * those views, and initdata runs last to set the logged-out state.
     */
    public MyFragmentHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_myfragment_heard);
        initView();
        setVIewClick();
        initdata();
    }


    /**
     * Looks up every child view once, and creates the list adapter here so homeAdapter is non-null
     * for the rest of the view's life.
     */
    private void initView() {
        //头像
        myKf = findViewById(R.id.my_kf);
        myPhoto = findViewById(R.id.my_photo);
        myTxtname = findViewById(R.id.my_txt_name);
        myTxtInfo = findViewById(R.id.my_txt_info);
        myUserStatus = findViewById(R.id.my_user_status);
        myDeafult = findViewById(R.id.my_deafult);
        // vip
        myVipPhoto = findViewById(R.id.my_vip_photo);
        myVipName = findViewById(R.id.my_vip_name);
        myVipInfo = findViewById(R.id.my_vip_info);
        myLine = findViewById(R.id.my_line);
        myVip = findViewById(R.id.my_vip);
        myDeliverLine = findViewById(R.id.my_deliver_line);
        myRefundLine = findViewById(R.id.my_refund_line);
        myFreightLine = findViewById(R.id.my_freight_line);
        myAddressLine = findViewById(R.id.my_address_line);

        myCouponLine = findViewById(R.id.my_coupon_line);
        myAboutLine = findViewById(R.id.my_about_line);
        myCollectionLine = findViewById(R.id.my_collection_line);
        myFixLine = findViewById(R.id.my_fix_line);
        myExitLine = findViewById(R.id.my_exit_line);

        myIconaTxt = findViewById(R.id.my_icona_txt);
        myIconbTxt = findViewById(R.id.my_iconb_txt);
        myIconcTxt = findViewById(R.id.my_iconc_txt);
        myIcondTxt = findViewById(R.id.my_icond_txt);
        //运费查询
        query = findViewById(R.id.my_query);
        //底部view
        recycleview = findViewById(R.id.recycleview);
        my_user_cash1 = findViewById(R.id.my_user_cash);
        my_user_cash2 = findViewById(R.id.my_user_cash2);
        ll_share1 = findViewById(R.id.ll_share1);
        ll_share2 = findViewById(R.id.ll_share2);


        ll_colonel = findViewById(R.id.ll_colonel);
        iv_colonel = findViewById(R.id.iv_colonel);
        tv_colonel = findViewById(R.id.tv_colonel);

        ll_service = findViewById(R.id.ll_service);
        iv_service = findViewById(R.id.iv_service);
        tv_service = findViewById(R.id.tv_service);
        ll_base_apply = findViewById(R.id.ll_base_apply);


        // The adapter is attached only once; setLinkList later swaps its data rather than creating
        // a new adapter.
        homeAdapter = new HomeFragmentAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycleview.setAdapter(homeAdapter);
    }

    /**
     * Every row registers this view as its listener, so all taps end up in onClick and are told
     * apart by id; rows with no field are looked up inline.
     */
    private void setVIewClick() {
        // 头像
        myKf.setOnClickListener(this);
        myDeafult.setOnClickListener(this);
        myVip.setOnClickListener(this);

        myRefundLine.setOnClickListener(this);
        myDeliverLine.setOnClickListener(this);
        myFreightLine.setOnClickListener(this);
        query.setOnClickListener(this);
        myAddressLine.setOnClickListener(this);
        //coupon
        myCouponLine.setOnClickListener(this);
        //收藏
        myCollectionLine.setOnClickListener(this);
        //修改密码
        myFixLine.setOnClickListener(this);
        //关于我们
        myAboutLine.setOnClickListener(this);
        //退出
        myExitLine.setOnClickListener(this);
        ll_share1.setOnClickListener(this);
        ll_share2.setOnClickListener(this);

        my_user_cash1.setOnClickListener(this);
        my_user_cash2.setOnClickListener(this);

        ll_colonel.setOnClickListener(this);
        ll_service.setOnClickListener(this);

        findViewById(R.id.my_unpay_line).setOnClickListener(this);
        findViewById(R.id.my_order_all).setOnClickListener(this);
        findViewById(R.id.my_get_line).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
    }

    /**
     * Acts only when no user is logged in; the logged-in look is left entirely to setUserInfo.
     */
    public void initdata() {
        // 未登录状态
        if (!UserUtils.isLogin(getContext())) {
            myDeafult.setVisibility(View.VISIBLE);
            myVip.setVisibility(View.GONE);
            myTxtname.setText("" + getResources().getString(R.string.txt_nologin_name));
            myTxtInfo.setText("" + getResources().getString(R.string.txt_nologin_info));
            myUserStatus.setText("未登录");
            // Passing -1 makes setCount hide each order badge, whatever the login state.
            setCount(myIconaTxt, -1);
            setCount(myIconbTxt, -1);
            setCount(myIconcTxt, -1);
            setCount(myIcondTxt, -1);
            ll_share1.setVisibility(View.GONE);
            ll_share2.setVisibility(View.GONE);
            my_user_cash1.setVisibility(View.GONE);
            my_user_cash2.setVisibility(View.GONE);
            ll_base_apply.setVisibility(View.GONE);

            // Shows the placeholder avatar drawable in the round photo view.
            GlideHelper.getInstance().displaImage(R.drawable.ic_my_unphoto, myPhoto);
        }
    }

    /**
     * Stores the bean before the null check, so a null argument leaves the views unchanged but
     * clears userInforBean, which makes the login-row click return early.
     */
    public void setUserInfo(UserInforBean info) {
        this.userInforBean = info;
        if (info == null) {
            return;
        }
        // With a share object, both share rows appear and the three cached strings are refreshed;
        // without one, the rows are hidden but the previously cached strings are kept.
        if (info.getShare() != null) {
            ll_share1.setVisibility(View.VISIBLE);
            ll_share2.setVisibility(View.VISIBLE);
            share_content = info.getShare().getContent();
            title = info.getShare().getTitle();
            share_url = info.getShare().getUrl();
        } else {
            ll_share1.setVisibility(View.GONE);
            ll_share2.setVisibility(View.GONE);
        }
        // Deposit rows appear only when the group-center object is present, which the deposit
        // click relies on when it reads its URL.
        if (info.getGroup_center() == null) {
            my_user_cash1.setVisibility(View.GONE);
            my_user_cash2.setVisibility(View.GONE);
        } else {
            my_user_cash1.setVisibility(View.VISIBLE);
            my_user_cash2.setVisibility(View.VISIBLE);
            my_user_cash1.setText("保证金：" + info.getGroup_center().getDeposit());
            my_user_cash2.setText("保证金：" + info.getGroup_center().getDeposit());
        }

        // Persists the super status under the SUPER_STATE key in the MMKV store on every non-null
        // update.
        MMKVUtils.getMMkvInstant().getMMkV().putString("SUPER_STATE", info.getSuper_status());
        // A group id of "1" selects the plain-member layout: name and info are blanked and the
        // avatar goes into myPhoto. Any other id shows the member row with full name, phone and
        // the avatar in myVipPhoto.
        if (info.getCustomer_group_id().equals("1")) {
            //普通用户
            myTxtname.setText("");
            myTxtInfo.setText("");
            myUserStatus.setText("普通会员");
            myDeafult.setVisibility(View.VISIBLE);
            myVip.setVisibility(View.GONE);
            GlideHelper.getInstance().displaImage(info.getAvatar(), myPhoto);
        } else {
            myVipName.setText("" + info.getFullname());
            myVipInfo.setText("" + info.getTelephone());
            myDeafult.setVisibility(View.GONE);
            myVip.setVisibility(View.VISIBLE);
            GlideHelper.getInstance().displaImage(info.getAvatar(), myVipPhoto);
        }
        // Each order count goes through setCount. For example, payings 0 hides the badge, 7 shows
        // "7" and 150 shows "99+".
        setCount(myIconaTxt, info.getOrder().getPayings());
        setCount(myIconbTxt, info.getOrder().getProcessings());
        setCount(myIconcTxt, info.getOrder().getShippeds());
        setCount(myIcondTxt, info.getOrder().getRefunded());
        // setApplyInFo and the preference write both read userInforBean, so they must run after
        // the field is assigned above.
        setApplyInFo();
        claerSharedPreferencesDate();

    }

    private UserInforBean userInforBean;

    /**
     * Always shows the apply container. Each of the colonel and service entries is shown with its
     * icon and title only when its object exists, and is hidden otherwise.
     */
    private void setApplyInFo() {
        ll_base_apply.setVisibility(View.VISIBLE);
        if (userInforBean.getLeader_apply() != null) {
            ll_colonel.setVisibility(View.VISIBLE);
            GlideUtil.load(userInforBean.getLeader_apply().getIcon()).into(iv_colonel);
            tv_colonel.setText(userInforBean.getLeader_apply().getTitle());
        } else {
            ll_colonel.setVisibility(View.GONE);
        }
        if (userInforBean.getService_center() != null) {
            ll_service.setVisibility(View.VISIBLE);
            GlideUtil.load(userInforBean.getService_center().getIcon()).into(iv_service);
            tv_service.setText(userInforBean.getService_center().getTitle());
        } else {
            ll_service.setVisibility(View.GONE);
        }
    }

    /**
     * Copies user fields into SharedPreferences. The name, phone, avatar, licence and parent
     * values are joined to an empty string, so a null field is stored as the text "null". The meta
     * and group id are passed as they are.
     */
    private void claerSharedPreferencesDate() {
        //保存客服信息-----kefu
        SharedPreferencesUtils.setParam(getContext(), "kefu", userInforBean.getMeta());
        //保存当前用户类型-----vip
        SharedPreferencesUtils.setParam(getContext(), "vip", userInforBean.getCustomer_group_id());
        SharedPreferencesUtils.setParam(getContext(), "name", "" + userInforBean.getFullname());
        SharedPreferencesUtils.setParam(getContext(), "phone", "" + userInforBean.getTelephone());
        SharedPreferencesUtils.setParam(getContext(), "avater", "" + userInforBean.getAvatar());
        SharedPreferencesUtils.setParam(getContext(), "lisence", "" + userInforBean.getLisence());
        SharedPreferencesUtils.setParam(getContext(), "cid", "" + userInforBean.getParent());

    }

    /**
     * The superclass handler runs first, then the switch picks a branch by id; most branches
     * record a jump-location tag before navigating.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The customer-service chat page opens in either login state; only a logged-in user
            // gets the stored metadata appended as a query parameter.
            case R.id.my_kf://客服
                SLSPostManger.postServiceClick("app.user.service");
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.客服");

                if (!UserUtils.isLogin(getContext())) {
                    getActivity().startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID"));
                } else {
                    getActivity().startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID&metaData=" + SharedPreferencesUtils.getMedata(getContext())));
                }
                break;

            case R.id.my_about_line://关于我们
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.关于我们");
                // Mode 1 opens the about page with no login check.
                gotoOtherPage(1, new AboutActivity().newInstance(getContext()), -1);
                break;

            case R.id.my_deliver_line://待发货
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.待发货");
                // OrderActivity takes a tab index; going by the case labels, 0 is all, 1 unpaid, 2
                // awaiting delivery, 3 shipped and 4 refunded. All order jumps use mode 3 with
                // request code 2020.
                gotoOtherPage(3, new OrderActivity().newInstance(getActivity(), 2), 2020);
                break;
            case R.id.my_address_line://地址管理
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.地址管理");
                gotoOtherPage(3, new AddressListActivity().newInstance(getActivity()), 2020);
                break;
            case R.id.my_coupon_line://优惠券
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.我的优惠券");
                gotoOtherPage(2, CouponActivity.newInstance(getActivity()), -1);
                break;
            // When logged out this opens login and stops; when logged in it only proceeds if user
            // info has already arrived.
            case R.id.my_deafult: //登录
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.登录");
                if (!UserUtils.isLogin(getContext())) {
                    getActivity().startActivity(LoginActivity.newInstance(getActivity()));
                    return;
                }
                if (userInforBean == null) {
                    return;
                }
                if ("1".equals(userInforBean.getSuper_status())) { //超级买手

                }
                break;
            case R.id.my_collection_line://收藏
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.我的收藏");
                gotoOtherPage(2, MyFavoriteActivity.newInState(getContext()), -1);
                break;
            // Logout is forwarded to the listener only for a logged-in user; otherwise the tap
            // does nothing.
            case R.id.my_exit_line://退出登录
                if (UserUtils.isLogin(getContext())) {
                    SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.退出登录");
                    imyFragmentHeard.ClearALLAPPData();
                }
                break;
            case R.id.my_fix_line://修改密码
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.修改密码");
                gotoOtherPage(3, new FixPwdActivity().newInstance(getActivity()), 2020);
                break;
            case R.id.my_freight_line://物流信息
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.物流信息");
                // Mode 4 starts the web page for result with code 2021 and skips the login check,
                // so guests can use the logistics and freight pages.
                gotoOtherPage(4, new TitleWebViewActivity().newInstance(getContext(), "物流查询", "http://logistics.example/search/index.html"), 2021);
                break;
            case R.id.my_order_all://全部订单
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.全部");
                gotoOtherPage(3, new OrderActivity().newInstance(getActivity(), 0), 2020);
                break;
            case R.id.my_get_line://已发货
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.已发货");
                gotoOtherPage(3, new OrderActivity().newInstance(getActivity(), 3), 2020);
                break;
            case R.id.my_refund_line://已退款
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.已退款");
                gotoOtherPage(3, new OrderActivity().newInstance(getActivity(), 4), 2020);
                break;
            case R.id.my_unpay_line://待付款
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.待付款");
                gotoOtherPage(3, new OrderActivity().newInstance(getActivity(), 1), 2020);
                break;
            case R.id.my_vip://跳转个人信息
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.个人信息");
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.userInfo");
                break;
            case R.id.my_query: //运费查询
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.运费查询");
                gotoOtherPage(4, new TitleWebViewActivity().newInstance(getContext(), "运费查询", "http://freight.example/logistics/explain.html"), 2021);
                break;
            // Both share rows open the same share dialog.
            case R.id.ll_share1://分享
            case R.id.ll_share2:
                share();
                break;
            // Shares the cached title, text and address through the share library when the WEIXIN
            // app is installed, otherwise shows a toast; the dialog is dismissed in both cases.
            case R.id.iv_weixin:
                if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    ShareStringUtils.imageToAction(getActivity(), SHARE_MEDIA.WEIXIN, null, title, share_content, share_url);
                } else {
                    ToastUtils.show(getContext().getResources().getString(R.string.please_install_wx));
                }
                mDialog.dismiss();
                break;

            // Uses the same install check as above, but posts to the WEIXIN_CIRCLE target.
            case R.id.iv_weixin_kj:
                if (UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    ShareStringUtils.imageToAction(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, null, title, share_content, share_url);
                } else {
                    ToastUtils.show(getContext().getString(R.string.please_install_wx));
                }
                mDialog.dismiss();
                break;

            // Opens a web page whose address is the group-center URL with the user token appended
            // directly. These rows are visible only when setUserInfo saw a group-center object.
            case R.id.my_user_cash://保证金
            case R.id.my_user_cash2:
                getActivity().startActivity(new TitleWebViewActivity().newInstance(getContext(), "无", userInforBean.getGroup_center().getUrl() + SharedPreferencesUtils.getToken(getContext())));
                break;
            case R.id.ll_colonel:
                // 团长：1 提示描述，其余打开网页
                if (userInforBean.getLeader_apply().getType() == 0) {
                    getActivity().startActivity(new TitleWebViewActivity().newInstance(getContext(), "无", userInforBean.getLeader_apply().getUrl() + sp.getToken(getContext())));
                } else if (userInforBean.getLeader_apply().getType() == 1) {
                    Toast.makeText(getContext(), userInforBean.getLeader_apply().getDesc(), Toast.LENGTH_SHORT).show();
                } else {
                    getActivity().startActivity(new TitleWebViewActivity().newInstance(getContext(), "无", userInforBean.getLeader_apply().getUrl() + sp.getToken(getContext())));
                }
                break;
            case R.id.ll_service://服务中心
                // Type 0 opens the merchant attestation page titled with the entry's title, type 1
                // shows a toast, and any other type opens the entry URL with the token appended.
                if (userInforBean.getService_center().getType() == 0) {
                    getActivity().startActivity(new MerchatAttestionActivity().newInstate(getContext(), userInforBean.getService_center().getTitle()));
                } else if (userInforBean.getService_center().getType() == 1) {
                    Toast.makeText(getContext(), userInforBean.getService_center().getDesc(), Toast.LENGTH_SHORT).show();
                } else {
                    getActivity().startActivity(new TitleWebViewActivity().newInstance(getContext(), "无", userInforBean.getService_center().getUrl() + sp.getToken(getContext())));
                }
                break;
            case R.id.ll_more:
                // The settings page opens only for a logged-in user; a guest's tap records the tag
                // and does nothing else.
                SLSLocationTagManager.getLocationManager().addJumpLocationList("app.user.tool.更多操作");
                if (UserUtils.isLogin(getContext())) {
                    gotoOtherPage(1, new SettingActivity().newInstance(getContext()), -1);
                }
                break;
        }
    }

    /**
     * Mode 1 starts the intent directly and mode 4 starts it for result. Modes 2 and 3 first check
     * login; when logged out they re-enter as mode 4 with the login intent and the same request
     * code. So for coupons (mode 2, code -1) login is started with a negative code, which Android
     * treats as asking for no result. Any other mode does nothing.
     */
    public void gotoOtherPage(int type, Intent intent, int requestCode) {
        switch (type) {
            case 1://不需要登录直接跳转
                getActivity().startActivity(intent);
                break;
            case 2: //需要登录后再跳转
                if (!UserUtils.isLogin(getContext())) {
                    gotoOtherPage(4, LoginActivity.newInstance(getActivity()), requestCode);
                    return;
                }
                getActivity().startActivity(intent);
                break;
            case 3: //需要登录后再跳转，并等待返回结果
                if (!UserUtils.isLogin(getContext())) {
                    gotoOtherPage(4, LoginActivity.newInstance(getActivity()), requestCode);
                    return;
                }
                getActivity().startActivityForResult(intent, requestCode);
                break;
            case 4:
                getActivity().startActivityForResult(intent, requestCode);
                break;
        }


    }

    // 设置监听接口
    public void setImyFragmentHeardClcik(ImyFragmentHeard imyFragmentHeard) {
        this.imyFragmentHeard = imyFragmentHeard;
    }

    /**
     * Shows a badge only when logged in and the count is not -1. Zero hides it, 1 to 99 shows the
     * number, and 100 or more shows "99+"; for example, 99 shows "99" and 100 shows "99+".
     */
    public void setCount(MyTextView view, int Count) {
        if (UserUtils.isLogin(getContext()) && Count != -1) {
            if (Count == 0) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);

                if (Count < 100) {
                    view.setText("" + Count);
                } else {
                    view.setText("99+");
                }
            }
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Keeps the list, clears the adapter's current data, tags the new items, then adds them.
     * Tagging comes before addData so the adapter receives items that already carry their tags.
     */
    public void setLinkList(List<HomeDynamicItemBean> linkList) {
        this.userAdverBeanList = linkList;
        if (homeAdapter != null && homeAdapter.getData() != null) {
            homeAdapter.getData().clear();
            setLinkTag(linkList);
            homeAdapter.addData(linkList);
        } else {
            homeAdapter.getData().clear();
        }
    }

    /**
     * Numbers every image across all items with one running counter, so tags keep counting from
     * item to item. For example, items with 2 and 3 images get tags ending 1 and 2, then 3, 4 and
     * 5. Items with a null or empty image list use up no numbers.
     */
    private void setLinkTag(List<HomeDynamicItemBean> userAdverBeanList) {
        if (userAdverBeanList != null && userAdverBeanList.size() > 0) {
            int linkTagNumber = 0;
            for (int i = 0; i < userAdverBeanList.size(); i++) {
                List<HomeNavigationBeanList> linkList = userAdverBeanList.get(i).getImages();
                if (linkList != null && linkList.size() > 0) {
                    for (int j = 0; j < linkList.size(); j++) {
                        linkTagNumber = linkTagNumber + 1;
                        linkList.get(j).setTagClick("app.user.middleAd." + linkTagNumber);
                    }
                }
            }
        }
    }

    public void share() {
        // Inflates against a temporary FrameLayout with attachToRoot false, so the root's layout
        // parameters are resolved without adding it to any parent.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, new FrameLayout(getContext()), false);
        ImageView weixin = (ImageView) root.findViewById(R.id.iv_weixin);
        ImageView weixinkj = (ImageView) root.findViewById(R.id.iv_weixin_kj);
        // The two QQ entries are hidden, which leaves only the two WEIXIN targets.
        root.findViewById(R.id.fl_qq).setVisibility(View.GONE);
        root.findViewById(R.id.fl_qqkj).setVisibility(View.GONE);
        mDialog = OrderDialogNew.getInstance().setDialog(getContext(), root);
        mDialog.show();
        // Listeners are set to this view, so icon taps reach the iv_weixin and iv_weixin_kj cases
        // in onClick, which then dismiss mDialog.
        weixin.setOnClickListener(this);
        weixinkj.setOnClickListener(this);
        SLSPostManger.postshareClickLog();
    }
}
