/*
 * Tests the points mall against the running MallServer. openMall follows the MALL route into
 * IntegralMallActivity, signedIn tells whether a SignInDialog is showing, credit reads the server
 * balance and address saves a default address. The first opening on a day signs in and adds 10
 * points to the 100 from registration, so most tests wait for the sign-in dialog before reading
 * balances. MallServer.shiftDays moves the server's day to build sign-in history.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.other.ExchangeDetailActivity;
import com.zaltemex.work.ui.activity.other.ExchangeListActivity;
import com.zaltemex.work.ui.activity.other.ExchangeStatusActivity;
import com.zaltemex.work.ui.activity.other.FixExchangeActivity;
import com.zaltemex.work.ui.activity.other.IntegralHistoryActivity;
import com.zaltemex.work.ui.activity.other.IntegralMallActivity;
import com.zaltemex.work.ui.activity.other.IntegrealBodyActivity;
import com.zaltemex.work.ui.activity.user.UserInforActivity;
import com.zaltemex.work.utils.UrlParse;
import com.zaltemex.work.widget.SignInDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallstub.MallServer;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38-40: the points mall with its daily sign-in, exchanging goods, and the records. */
@RunWith(MallTestRunner.class)
public class PointsTest {
    /**
     * Route passed to UrlParse.Jump2 to open the mall.
     */
    private static final String MALL = "jcmh5://h5.webapp.example/integral";
    private Application app;
    private String token;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
    }

    @Test
    public void mallSignsInOnceADayAndShowsBalanceTasksAndGoods() throws Exception {
        Activity mall = openMall();
        Flow.until("the sign-in dialog", PointsTest::signedIn);
        // the mall asks its info after the sign-in: 100 for registering, 10 for today, day 1 marked
        Flow.until("the balance with today's points", () -> "110".equals(text(mall, R.id.mail_bound)));
        assertEquals("已签到", text(mall, R.id.mail_sgin_on));
        // A signed day is drawn in R.color.red; day 1 has it and day 2 does not.
        int signed = mall.getColor(R.color.red);
        assertEquals(signed, ((TextView) mall.findViewById(R.id.sign_txt1_day)).getCurrentTextColor());
        assertNotEquals(signed, ((TextView) mall.findViewById(R.id.sign_txt2_day)).getCurrentTextColor());
        AdapterView<?> goods = mall.findViewById(R.id.mail_MyGridView);
        // Four goods come from the server, and the grid is awaited until all of them are laid out.
        Flow.until("the goods", () -> goods.getChildCount() == 4);
        assertEquals("不锈钢保温杯", text(goods.getChildAt(0), R.id.adp_mailgoods_title));

        // the unfinished task 完善资料 follows its link to the profile form
        AdapterView<?> tasks = mall.findViewById(R.id.mail_listView);
        Flow.until("the tasks", () -> tasks.getChildCount() == 3);
        assertEquals("完善资料", text(tasks.getChildAt(2), R.id.adp_task_txt));
        // performItemClick with position 2 and id 2 acts as a tap on the third task.
        tasks.performItemClick(tasks.getChildAt(2), 2, 2);
        assertEquals(UserInforActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        mall.findViewById(R.id.mail_rule_line).performClick();
        // The rule entry opens a page titled 积分规则, passed as the title extra.
        assertEquals("积分规则", shadowOf(app).getNextStartedActivity().getStringExtra("title"));

        // a second opening the same day signs in no more: 100 for registering, 10 for today
        ShadowDialog.reset();
        // ShadowDialog.reset just before clears the dialogs shown so far, so signedIn sees only a
        // dialog from this second opening.
        Activity again = openMall();
        Flow.until("the balance", () -> "110".equals(text(again, R.id.mail_bound)));
        assertEquals("已签到", text(again, R.id.mail_sgin_on));
        // Gives a dialog time to appear before asserting there is none.
        Flow.settle(300);
        assertFalse(signedIn());
        // The server balance is still 110, so the second opening added no points.
        assertEquals("110", credit());
    }

    @Test
    public void exchangeLowersTheBalanceAndShowsTheOrder() throws Exception {
        // The address is made first so the confirm screen can fill it in.
        address();
        Activity mall = openMall();
        Flow.until("the sign-in dialog", PointsTest::signedIn); // today's 10 points are in the 110 below
        AdapterView<?> goods = mall.findViewById(R.id.mail_MyGridView);
        Flow.until("the goods", () -> goods.getChildCount() == 4);
        // The second item is the tape measure, which costs 80 points.
        goods.getChildAt(1).findViewById(R.id.adp_mailgoods_line).performClick();

        Activity body = Flow.next();
        assertTrue(body instanceof IntegrealBodyActivity);
        // the button reads 立即兑换 before the detail comes: wait for the title
        Flow.until("the detail", () -> "卷尺 5 米".equals(text(body, R.id.integreal_title)));
        assertEquals("立即兑换", text(body, R.id.integreal_btn_txt));
        body.findViewById(R.id.integreal_btn).performClick();

        Activity confirm = Flow.next();
        assertTrue(confirm instanceof FixExchangeActivity);
        // fix_exchange_allprice shows the balance of 110 here.
        Flow.until("address and balance", () -> "张三".equals(text(confirm, R.id.address_adp_name))
                && "110".equals(text(confirm, R.id.fix_exchange_allprice)));
        // Ticks the consent box, then lets the click settle before the exchange button is pressed.
        confirm.findViewById(R.id.iv_consent).performClick();
        Flow.settle(100);
        confirm.findViewById(R.id.fix_exchange_btn).performClick();
        // peek leaves the started intent queued, so Flow.next can start the status screen.
        Flow.until("the status page", () -> shadowOf(app).peekNextStartedActivity() != null);

        Activity status = Flow.next();
        assertTrue(status instanceof ExchangeStatusActivity);
        status.findViewById(R.id.examine_btn).performClick();
        Activity detail = Flow.next();
        assertTrue(detail instanceof ExchangeDetailActivity);
        Flow.until("the order", () -> "兑换成功".equals(text(detail, R.id.exchange_detail_status_txt)));
        assertEquals("卷尺 5 米", text(detail, R.id.exchange_detail_title));
        assertEquals("张三", text(detail, R.id.exchange_detail_name));

        // 110 − 80 = 30 after one exchange.
        assertEquals("30", credit());
        assertEquals(1, Api.ok(Api.get("/credit/order", "token", token)).getAsJsonArray("data").size());
    }

    @Test
    public void exchangeIsRefusedWithTooFewPointsOrNoAddress() throws Exception {
        Activity mall = openMall();
        AdapterView<?> goods = mall.findViewById(R.id.mail_MyGridView);
        Flow.until("the goods", () -> goods.getChildCount() == 4);
        // The third item costs more than the user holds, so its detail button reads 积分不足 and is
        // disabled.
        goods.getChildAt(2).findViewById(R.id.adp_mailgoods_line).performClick();
        Activity toolbox = Flow.next();
        Flow.until("the detail", () -> "积分不足".equals(text(toolbox, R.id.integreal_btn_txt)));
        assertFalse(toolbox.findViewById(R.id.integreal_btn).isEnabled());

        goods.getChildAt(1).findViewById(R.id.adp_mailgoods_line).performClick();
        Activity tape = Flow.next();
        Flow.until("the detail", () -> "卷尺 5 米".equals(text(tape, R.id.integreal_title)));
        tape.findViewById(R.id.integreal_btn).performClick();
        Activity confirm = Flow.next();
        // the layout shows 添加收货地址 before the empty address list comes: wait for the replies to be back and handled
        Flow.until("no address", () -> Flow.requests() == 0 && confirm.findViewById(R.id.rl_shipping_address).isShown());
        // Lets the handling of the address reply finish before exchange is tapped.
        Flow.settle(100);
        confirm.findViewById(R.id.fix_exchange_btn).performClick();
        Flow.until("the refusal", () -> "请添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal created no credit order on the server.
        assertEquals(0, Api.ok(Api.get("/credit/order", "token", token)).getAsJsonArray("data").size());
    }

    @Test
    public void recordsListTheExchangeAndPageTheHistory() throws Exception {
        String addressId = address();
        // The exchange is placed through Api before any sign-in, using the registration's 100
        // points and taking 80 of them.
        Api.ok(Api.post("/credit/order/add", "token", token, "address_id", addressId, "product_id", "2", "quantity", "1"));
        // ten more days of sign-in: the history takes two pages
        MallServer server = MallServer.running();
        // Each pass moves the server one day ahead and signs in there; shiftDays(-10) then brings
        // it back to today.
        for (int day = 1; day <= 10; day++) {
            server.shiftDays(1);
            Api.ok(Api.post("/credit/sign", "token", token));
        }
        server.shiftDays(-10);

        Activity mall = openMall();
        Flow.until("the sign-in dialog", PointsTest::signedIn); // today's sign-in, in the history below
        mall.findViewById(R.id.mail_exchange_line).performClick();
        Activity list = Flow.next();
        assertTrue(list instanceof ExchangeListActivity);
        AdapterView<?> rows = list.findViewById(R.id.exchange_all_listview);
        Flow.until("the exchange row", () -> rows.getChildCount() == 1);
        assertEquals("卷尺 5 米", text(rows.getChildAt(0), R.id.adp_exchange_title));
        assertEquals("兑换成功", text(rows.getChildAt(0), R.id.adp_exchange_status));

        // Lets the exchange list's handling finish before the mall's history entry is tapped.
        Flow.settle(100);
        mall.findViewById(R.id.mail_history_line).performClick();
        Activity history = Flow.next();
        assertTrue(history instanceof IntegralHistoryActivity);
        AdapterView<?> lines = history.findViewById(R.id.mail_history_list);
        // The first page holds 10 lines, and autoLoadMore fetches the other 3.
        Flow.until("the first page", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 10);
        ((SmartRefreshLayout) history.findViewById(R.id.mail_history_SmartRefresh)).autoLoadMore();
        // today's sign-in, ten days of sign-in, the exchange and the registration, newest first
        Flow.until("the second page", () -> lines.getAdapter().getCount() == 13);
        // getView builds row 11 straight from the adapter, since a row that far down need not be
        // laid out as a child; it sits just above the registration at 12.
        View exchange = lines.getAdapter().getView(11, null, lines);
        assertEquals("兑换卷尺 5 米", text(exchange, R.id.adp_mailhistory_title));
        // The exchange line shows its 80 points as -80.
        assertEquals("-80", text(exchange, R.id.adp_mailhistory_mail));
    }

    private Activity openMall() throws Exception {
        UrlParse.Jump2(app, UrlParse.contains(MALL), MALL);
        Activity mall = Flow.next();
        assertTrue(mall instanceof IntegralMallActivity);
        return mall;
    }

    /** A default address of the user's, made on the server; returns its id. */
    private String address() throws Exception {
        return Api.ok(Api.post("/address/save", "token", token, "fullname", "张三", "telephone", "13800138000",
                "zone_code", "440000", "city_code", "440300", "county_code", "440305", "address_1", "科技园路1号",
                "is_default", "1")).getAsJsonObject("data").get("address_id").getAsString();
    }

    /**
     * Static so it can serve as a method reference in Flow.until; it returns true if any shown
     * dialog is a SignInDialog.
     */
    private static boolean signedIn() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SignInDialog) return true;
        }
        return false;
    }

    private String credit() throws Exception {
        // The balance is read as a string so it compares directly with the screen texts.
        return Api.ok(Api.get("/credit", "token", token)).getAsJsonObject("data").get("credit").getAsString();
    }
}
