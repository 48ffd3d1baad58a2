/*
 * Robolectric tests of checkout: the confirm-order screen, the pay screen, the paid result page,
 * and the member fee paid through the same WeChat path. Before each test, `cart` logs in and fills
 * the cart with two faucets and one lamp (2 × 239 + 299 = 777). `confirm` drives the cart's
 * select-all and checkout buttons up to `AffirmOrderActivity`, and `pay` submits from there to the
 * pay screen. For a paid answer, `installWeChat` registers a WeChat package, `payByWeChat` waits
 * out the loading dialog, and `weChatPaid` hands the app's wxapi activity a success response.
 * Results are checked on screen, in started intents and against the server's order and cart lists.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensarix.net.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.order.AffirmOrderActivity;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.ui.activity.order.SucceedActivity;
import com.zaltemex.work.ui.activity.user.MemberActivity;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallstub.MallServer;

import static com.zaltemex.work.ui.CartTest.tap;
import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-21 and 42: confirm an order, pay it, the payment result, the member fee. */
@RunWith(MallTestRunner.class)
public class CheckoutTest {
    private Application app;
    private String token;

    /**
     * The cart every test starts from: two of product 106 and one of product 112, 777.0 in all.
     */
    @Before
    public void cart() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
        CartTest.add(token, "/cart/add", 106, 2);
        CartTest.add(token, "/cart/add", 112, 1);
    }

    @Test
    public void confirmShowsServerTotalAppliesCouponAndWantsAnAddress() throws Exception {
        AffirmOrderActivity confirm = confirm();
        View screen = confirm.getWindow().getDecorView();
        // The two cart lines appear as two order lines.
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.mRcy)).getAdapter().getItemCount());
        Flow.until("the shipping methods", () -> ((RecyclerView) confirm.findViewById(R.id.rcy_yun_fei_content)).getAdapter().getItemCount() == 2);
        // `lines` reads each preview row as "name value;", so this string lists goods, shipping
        // and amount to pay in order.
        Flow.until("the preview lines", () -> "商品金额 777.0;运费 0.0;实付款 777.0;".equals(lines(confirm)));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_shipping_address).getVisibility());

        // the coupon row opens its list once /coupon/with_order has answered
        Flow.until("the coupon list", () -> {
            // The click sits inside the polled condition, so it is retried until the popup shows
            // its list.
            confirm.findViewById(R.id.rl_coupon).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.pop_listview) != null;
        });
        View coupons = shadowOf(app).getLatestPopupWindow().getContentView();
        ((ListView) coupons.findViewById(R.id.pop_listview)).performItemClick(null, 0, 0);
        coupons.findViewById(R.id.pop_btn).performClick();
        // The coupon takes 10.0 off: 777.0 − 10.0 = 767.0, both in the total and in a new preview
        // line.
        Flow.until("the total with the coupon", () -> "¥767.0".equals(total(confirm))
                && "商品金额 777.0;运费 0.0;优惠券 -10.0;实付款 767.0;".equals(lines(confirm)));
        assertEquals("-  ¥10", text(screen, R.id.tv_coupon));

        // No address has been saved, so the submit is refused with a toast.
        tap(screen, R.id.submit_order_one);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitTakesThePickedAddressAndOpensPay() throws Exception {
        // Two addresses, with "张三" as the default, so the screen first shows "张三".
        CartTest.address(token, "张三", true);
        CartTest.address(token, "李四", false);
        AffirmOrderActivity confirm = confirm();
        View screen = confirm.getWindow().getDecorView();
        Flow.until("the default address", () -> "张三".equals(text(screen, R.id.address_adp_name)));
        confirm.findViewById(R.id.rl_shipping_address_data).performClick();
        // The intent is peeked, not taken, and kept so the picked result can be delivered against
        // it below.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        Activity addresses = Flow.next();
        ListView list = addresses.findViewById(R.id.address_list);
        Flow.until("the addresses", () -> list.getCount() == 2);
        // Position 1 is the second address, "李四".
        list.performItemClick(null, 1, 0);
        assertTrue(addresses.isFinishing());
        // Hands the picked address back to the confirm screen, since Robolectric does not deliver
        // results itself.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(screen, R.id.address_adp_name));

        // The consent toggle starts checked, so this tap unchecks it and the submit below is
        // refused.
        tap(screen, R.id.iv_consent);
        tap(screen, R.id.submit_order_one);
        assertEquals("请您勾选示例商城用户协议", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.iv_consent);
        // With the token cleared, the next submit opens `LoginActivity` instead of placing an
        // order.
        SharedPreferencesUtils.setParam(app, "token", "");
        Flow.settle(1000); // the submit button takes one tap a second
        tap(screen, R.id.submit_order_one);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesUtils.setParam(app, "token", token);
        Flow.settle(1000);
        tap(screen, R.id.submit_order_one);
        Flow.until("the pay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity pay = Flow.next();
        // The placed order is the first unpaid order; it carries the picked address and a total of
        // 777.00, and its number is passed to the pay screen as "id".
        JsonObject order = unpaid().get(0).getAsJsonObject();
        assertEquals("李四", order.get("shipping_fullname").getAsString());
        assertEquals("777.00", order.get("total").getAsString());
        assertEquals(order.get("orderNo").getAsString(), pay.getIntent().getStringExtra("id"));
        assertEquals("777.0", text(pay.getWindow().getDecorView(), R.id.pay_total));
        // Submitting the order emptied the server's cart.
        assertEquals(0, Api.ok(Api.get("/cart", "token", token)).getAsJsonArray("data").size());
    }

    /**
     * With no payment app on the device, each payment method ends in a toast and the order stays
     * unpaid.
     */
    @Test
    public void payingWithoutPaymentAppLeavesTheOrderUnpaid() throws Exception {
        CartTest.address(token, "张三", true);
        Activity pay = pay();
        View screen = pay.getWindow().getDecorView();
        tap(screen, R.id.pay_btn);
        // Alipay is the method chosen when the pay screen opens.
        Flow.until("the Alipay answer", () -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        tap(screen, R.id.patment_wx);
        tap(screen, R.id.pay_btn);
        Flow.until("the WeChat answer", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pay.getIntent().getStringExtra("id"), unpaid().get(0).getAsJsonObject().get("orderNo").getAsString());

        ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After a paid WeChat answer, the app opens the result page for this order, and the page loads
     * ads and recommended products in pages.
     */
    @Test
    public void paidResultOpensTheResultPage() throws Exception {
        CartTest.address(token, "张三", true);
        Activity pay = pay();
        String orderNo = pay.getIntent().getStringExtra("id");
        View screen = pay.getWindow().getDecorView();
        installWeChat();
        tap(screen, R.id.patment_wx);
        payByWeChat(screen, R.id.pay_btn);
        // Sets this order's status on the stub server before the simulated paid answer is sent.
        MallServer.running().setOrderStatus(orderNo, 13);
        weChatPaid();

        // The result page receives the order number and the amount paid as extras.
        SucceedActivity result = (SucceedActivity) Flow.next();
        assertEquals(orderNo, result.getIntent().getStringExtra("orderID"));
        assertEquals("777.0", result.getIntent().getStringExtra("pay_price"));
        RecyclerView grid = result.findViewById(R.id.rcy_recomment);
        BaseQuickAdapter<?, ?> products = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // The first load holds six products and one ad; the header's text mentions the order list.
        Flow.until("the ads and products", () -> products.getData().size() == 6
                && ((RecyclerView) products.getHeaderLayout().findViewById(R.id.rcy_foot)).getAdapter().getItemCount() == 1);
        assertTrue(text(products.getHeaderLayout(), R.id.tv_content).contains("我的订单"));
        ((SmartRefreshLayout) result.findViewById(R.id.SmartRefreshLayout)).autoLoadMore();
        // One load-more brings the count from 6 to 8.
        Flow.until("the second page", () -> products.getData().size() == 8);

        products.getHeaderLayout().findViewById(R.id.ll_go).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(result.getWindow().getDecorView(), R.id.login_back);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A deep link opens the member screen with its trade number and fee; paying then follows the
     * same WeChat path, and the result page gets the link's values.
     */
    @Test
    public void memberFeePaysThroughTheSamePath() throws Exception {
        JumpToActivity.Jump("jcmh5://h5.webapp.example/payment?out_trade_no=V2001&total=398", app);
        Activity member = Flow.next();
        assertTrue(member instanceof MemberActivity);
        // The fee from the link, 398, shown with the currency sign.
        assertEquals("¥398", Flow.text(member, R.id.member_total));
        View screen = member.getWindow().getDecorView();
        tap(screen, R.id.member_pay);
        // the server takes the fee (super=1) for a trade number that is no order
        Flow.until("the Alipay answer", () -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));

        installWeChat();
        tap(screen, R.id.member_wx);
        payByWeChat(screen, R.id.member_pay);
        weChatPaid();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(SucceedActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("V2001", result.getStringExtra("orderID"));
        // Both extras come from the link, not from any order.
        assertEquals("398", result.getStringExtra("pay_price"));
    }

    /**
     * Expects a default address named "张三" on the server, which each caller saves first; the
     * address is awaited, the order submitted, and the pay screen returned.
     */
    private Activity pay() throws Exception {
        AffirmOrderActivity confirm = confirm();
        View screen = confirm.getWindow().getDecorView();
        Flow.until("the default address", () -> "张三".equals(text(screen, R.id.address_adp_name)));
        tap(screen, R.id.submit_order_one);
        Flow.until("the pay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return Flow.next();
    }

    /**
     * The user's orders with status 0, first page, from which the tests read the newest order.
     */
    private JsonArray unpaid() throws Exception {
        return Api.ok(Api.get("/orders", "token", token, "status", "0", "page", "1")).getAsJsonObject("data").getAsJsonArray("data");
    }

    /** WeChat on the device, but not the one its SDK trusts: a payment request gets no answer. */
    private void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature("0102")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Registers the package in Robolectric's package manager, so the app finds WeChat
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Taps pay and waits for the server's WeChat order: the loading dialog shows until it has come. */
    private static void payByWeChat(View screen, int button) throws Exception {
        // The dialog shown right after the tap must be the `LoadingDialog`; the wait ends once it
        // hides.
        tap(screen, button);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        Flow.until("the WeChat order", () -> !loading.isShowing());
    }

    /** The test's own paid answer, sent to the app's wxapi activity the way WeChat sends it. */
    private void weChatPaid() throws Exception {
        // Packs a `PayResp` with `ERR_OK` into a bundle and sends it, addressed by package and
        // class, to `WXPayEntryActivity`.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://pay";
        MMessageActV2.send(app, args);
        // Takes the activity the send launched, so its handling of the answer runs before the
        // caller looks for the result page.
        Flow.next();
    }

    /**
     * Opens the cart with its two rows, selects all and checks out, then waits until the confirm
     * screen shows the total of 777.0.
     */
    private AffirmOrderActivity confirm() throws Exception {
        MainActivity main = CartTest.openCart(app, 0, 2);
        View cart = CartTest.page(main, 0).getView();
        tap(cart, R.id.select_linear);
        tap(cart, R.id.bt_settlement);
        AffirmOrderActivity confirm = (AffirmOrderActivity) Flow.next();
        Flow.until("the total", () -> "¥777.0".equals(total(confirm)));
        return confirm;
    }

    /**
     * Text of the confirm screen's total, such as "¥777.0".
     */
    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_money_all)).getText().toString();
    }

    /**
     * Joins each laid-out preview row as its name, a space, its value and ";"; rows off screen are
     * not read.
     */
    private static String lines(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.ryc);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(text(list.getChildAt(i), R.id.tv_name)).append(' ').append(text(list.getChildAt(i), R.id.tv_value)).append(';');
        }
        return out.toString();
    }
}
