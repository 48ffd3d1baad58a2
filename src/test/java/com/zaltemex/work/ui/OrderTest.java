/*
 * Tests the order list and the order detail against the running MallServer. Orders are placed
 * through order, which MyTest also calls, and MallServer.setOrderStatus moves each one to the
 * state a test needs; serverStatus reads that state back. tab finds the list on the pager page
 * shown now and waits for its rows. detail opens one order's detail, and confirm taps a detail
 * action and accepts its dialog. Each test logs in first through login.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.ui.activity.order.OrderDetailActivity;
import com.zaltemex.work.ui.activity.order.OrderPayActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallstub.MallServer;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-23: the order list with its tabs, cancel and pay, and the order detail with its actions. */
@RunWith(MallTestRunner.class)
public class OrderTest {
    private Application app;
    private String token;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
    }

    /** An order of two tiles of product 102 (68.00 each), placed as the confirm-order screen sends it. */
    static String order(String token) throws Exception {
        // Each call saves a new default address with province, city and county codes, whose names
        // the detail test reads back from the region line.
        String address = Api.ok(Api.post("/address/save", "token", token, "fullname", "张三", "telephone", "13900000000",
                "zone_code", "440000", "city_code", "440100", "county_code", "440104", "address_1", "中山路1号",
                "is_default", "1")).getAsJsonObject("data").get("address_id").getAsString();
        JsonObject line = new JsonObject();
        line.addProperty("product_id", 102);
        line.addProperty("quantity", 2);
        // The line carries an empty options object, since it has no product options.
        line.add("options", new JsonObject());
        JsonArray products = new JsonArray();
        products.add(line);
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.add("products", products);
        body.addProperty("shipping", "free.free");
        body.addProperty("address_id", address);
        body.addProperty("coupon_id", "0");
        body.addProperty("comment", "");
        body.addProperty("type", "0");
        // Returns data.id of the new order, the id that setOrderStatus, serverStatus and detail
        // take.
        return Api.ok(Api.postJson("/order/add", body)).getAsJsonObject("data").get("id").getAsString();
    }

    private int serverStatus(String id) throws Exception {
        return Api.ok(Api.get("/order/detail", "token", token, "order_id", id)).getAsJsonObject("data")
                .get("order_status_id").getAsInt();
    }

    /** The list of the tab shown now, once its rows are there. */
    private ListView tab(Activity orders, int rows) throws Exception {
        ViewPager pager = orders.findViewById(R.id.vp);
        // The page's list is reached through the view of the current item's fragment.
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.order_all_listview);
        // Both the adapter count and the laid-out children must equal rows, so getChildAt returns
        // a row for every index below rows.
        Flow.until(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows
                && list.getChildCount() == rows);
        return list;
    }

    @Test
    public void ordersAppearUnderAllAndUnderTheirStatusTab() throws Exception {
        String unpaid = order(token);
        String shipped = order(token);
        // Status 3 is the one the list shows as 已发货 and that the shipped tab lists.
        MallServer.running().setOrderStatus(shipped, 3);

        Activity orders = Flow.start(OrderActivity.newInstance(app, 0));
        // Two rows appear under All: the shipped order, placed second, at 0 and the unpaid one at
        // 1.
        ListView all = tab(orders, 2);
        assertEquals("已发货", text(all.getChildAt(0), R.id.order_adp_orderState));
        assertEquals("待付款", text(all.getChildAt(1), R.id.order_adp_orderState));
        // Two tiles at 68.00 each give 136.00.
        assertEquals("¥ 136.00", text(all.getChildAt(1), R.id.order_adp_orderTotal));

        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(3);
        ListView sent = tab(orders, 1);
        // On a status-3 row, button 2 reads 确认收货.
        assertEquals("确认收货", text(sent.getChildAt(0), R.id.order_adp_orderBtn2));

        // pay from the unpaid tab opens the pay screen for that order
        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(1);
        ListView unpay = tab(orders, 1);
        unpay.getChildAt(0).findViewById(R.id.order_adp_orderBtn2).performClick();
        // The pay screen is started for a result; its extras carry the total 136.0 and an order id
        // beginning with M.
        Intent pay = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(136.0, pay.getDoubleExtra("total", 0), 0.001);
        assertTrue(pay.getStringExtra("id").startsWith("M"));
        // Opening the pay screen does not pay, so the unpaid order stays at status 0.
        assertEquals(0, serverStatus(unpaid));
    }

    @Test
    public void cancellingFromTheListMovesTheOrderToCancelled() throws Exception {
        String id = order(token);
        // Index 1 opens the list on the unpaid tab.
        Activity orders = Flow.start(OrderActivity.newInstance(app, 1));
        ListView unpay = tab(orders, 1);

        unpay.getChildAt(0).findViewById(R.id.order_adp_orderBtn1).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm action sits on the dialog's negative button.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Status 7 is the cancelled state, which the All tab then shows as 已取消.
        Flow.until("the order cancelled", () -> serverStatus(id) == 7);
        // order_line_background shows when the tab has no rows.
        Flow.until("the unpaid tab emptied", () -> orders.findViewById(R.id.order_line_background).isShown());

        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(0);
        assertEquals("已取消", text(tab(orders, 1).getChildAt(0), R.id.order_adp_orderState));
    }

    @Test
    public void confirmingReceiptOfAShippedRowUnderAllCompletesTheOrder() throws Exception {
        String id = order(token);
        MallServer.running().setOrderStatus(id, 3);
        Activity orders = Flow.start(OrderActivity.newInstance(app, 0));
        tab(orders, 1).getChildAt(0).findViewById(R.id.order_adp_orderBtn2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.until("the order completed", () -> serverStatus(id) == 5);
        // tab is looked up again on each check, so the row is read after the list reloads; status
        // 5 shows as 已完成.
        Flow.until("the row completed", () -> "已完成".equals(text(tab(orders, 1).getChildAt(0), R.id.order_adp_orderState)));
    }

    @Test
    public void logisticsOfAShippedOrderAsksAboutItsShippingNumber() throws Exception {
        String id = order(token);
        MallServer.running().setOrderStatus(id, 3);
        // The test takes the shipping number the server gives the order at status 3 from the
        // detail reply.
        String shippingNo = Api.ok(Api.get("/order/detail", "token", token, "order_id", id)).getAsJsonObject("data")
                .get("shipping_no").getAsString();
        assertTrue(shippingNo.length() > 0);

        Activity orders = Flow.start(OrderActivity.newInstance(app, 0));
        tab(orders, 1).getChildAt(0).findViewById(R.id.order_adp_orderBtn1).performClick();
        // The list's button 1 and, below, the detail's button 1 each start a screen whose url ends
        // with the shipping number.
        assertTrue(shadowOf(orders).getNextStartedActivity().getStringExtra("url").endsWith("shipping_no=" + shippingNo));

        Activity detail = detail(id);
        detail.findViewById(R.id.detail_Btn1).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").endsWith("shipping_no=" + shippingNo));
    }

    @Test
    public void cancelOfAnOrderPaidMeanwhileShowsTheServersRefusal() throws Exception {
        String id = order(token);
        Activity orders = Flow.start(OrderActivity.newInstance(app, 1));
        ListView unpay = tab(orders, 1);
        // Set after the list has loaded, so the row still offers cancel while the server already
        // holds status 13.
        MallServer.running().setOrderStatus(id, 13);

        unpay.getChildAt(0).findViewById(R.id.order_adp_orderBtn1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The server's refusal comes back as this toast, and the order stays at status 13.
        Flow.until("the refusal", () -> "当前订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, serverStatus(id));
    }

    @Test
    public void rowOpensDetailWithItsProductsAndTotal() throws Exception {
        order(token);
        Activity orders = Flow.start(OrderActivity.newInstance(app, 0));
        // order_adp_line is the whole row, and tapping it opens the detail.
        tab(orders, 1).getChildAt(0).findViewById(R.id.order_adp_line).performClick();
        Activity detail = Flow.next();
        assertTrue(detail instanceof OrderDetailActivity);

        // The total appears once the detail reply is shown: 2 × 68.00 = 136.00.
        Flow.until("the detail", () -> "¥ 136.00".equals(text(detail.getWindow().getDecorView(), R.id.detail_total)));
        View screen = detail.getWindow().getDecorView();
        assertEquals("待付款", text(screen, R.id.detail_status));
        // Counts the two tiles of the single product line.
        assertEquals("共2件商品", text(screen, R.id.detail_num));
        ListView products = detail.findViewById(R.id.detail_listview);
        Flow.until("the product row", () -> products.getChildCount() == 1);
        assertEquals("石韵 仿古哑光地砖 600x600", text(products.getChildAt(0), R.id.order_adp_name));
        // The region line joins the names of the address's codes with address_1.
        assertEquals("广东省广州市越秀区中山路1号", text(screen, R.id.deatil_region));
    }

    @Test
    public void loggedOutDetailLinkLoadsTheOrderOnceLoginReturns() throws Exception {
        String id = order(token);
        // An empty token makes the detail treat the user as logged out and start LoginActivity for
        // a result.
        SharedPreferencesUtils.setParam(app, "token", "");
        // The deep link carries the order id as order_id, unlike the id extra that detail uses.
        Activity detail = Flow.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("jcmh5://h5.webapp.example/orderDetail?order_id=" + id), app, OrderDetailActivity.class));
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // the login screen only finishes, setting no result
        SharedPreferencesUtils.setParam(app, "token", token);
        // With RESULT_CANCELED and null data the detail still reloads, reading the token restored
        // just before.
        shadowOf(detail).receiveResult(login, Activity.RESULT_CANCELED, null);
        Flow.until("the detail", () -> "待付款".equals(text(detail, R.id.detail_status)));
        assertEquals("¥ 136.00", text(detail, R.id.detail_total));
    }

    private Activity detail(String id) throws Exception {
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("id", id);
        Activity detail = Flow.start(intent);
        // A non-empty status marks the detail as loaded.
        Flow.until("the detail", () -> ((TextView) detail.findViewById(R.id.detail_status)).length() > 0);
        return detail;
    }

    private void confirm(Activity detail, int button, String status) throws Exception {
        detail.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits until the status text equals the expected one; the status also serves as the
        // wait's label.
        Flow.until(status, () -> status.equals(((TextView) detail.findViewById(R.id.detail_status)).getText().toString()));
    }

    @Test
    public void confirmingReceiptAndAskingRefundChangeTheStatus() throws Exception {
        String shipped = order(token);
        MallServer.running().setOrderStatus(shipped, 3);
        confirm(detail(shipped), R.id.detail_Btn2, "已完成");
        // 已完成 matches server status 5.
        assertEquals(5, serverStatus(shipped));

        String paid = order(token);
        MallServer.running().setOrderStatus(paid, 13);
        // From status 13, detail button 3 asks for a refund; the server moves the order to 17 and
        // the detail shows 退款中.
        confirm(detail(paid), R.id.detail_Btn3, "退款中");
        assertEquals(17, serverStatus(paid));
    }
}
