/*
 * Checks the message centre reached from the Home tab. The test places an order through Api so
 * that the user has an order message besides the registration one. It then opens the centre, reads
 * the unread count and latest text for each type, opens the system list and follows its one
 * message's link. Every screen's content arrives from the server, so each read sits behind a
 * Flow.until wait.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.other.IntegralMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: the message centre from Home: unread counts per type, a type's list, a message's link. */
@RunWith(MallTestRunner.class)
public class MessageTest {

    @Test
    public void centreShowsUnreadCountsAndTheSystemListFollowsALink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = Api.login(app);
        // beside the welcome message, an order gives an order message
        String address = Api.ok(Api.post("/address/save", "token", token, "fullname", "李四", "telephone", "13900000001",
                "address_1", "一环路2号", "zone_code", "510000", "city_code", "510100", "county_code", "510104",
                "is_default", "1")).getAsJsonObject("data").get("address_id").getAsString();
        // The body is built as text, with address_id left unquoted and one line of product 102
        // with quantity 1.
        JsonObject order = JsonParser.parseString("{\"token\":\"" + token + "\",\"address_id\":" + address
                + ",\"products\":[{\"product_id\":102,\"quantity\":1}]}").getAsJsonObject();
        Api.ok(Api.postJson("/order/add", order));

        // Tab index 0 is Home, which holds the message button.
        Activity main = Flow.start(MainActivity.newInstance(app, 0));
        Flow.until("the message button", () -> main.findViewById(R.id.linear_message) != null);
        main.findViewById(R.id.linear_message).performClick();
        Activity centre = Flow.next();
        // The test waits on the system count first; once it reads 1, the order count on the same
        // screen is checked too.
        Flow.until("the unread counts", () -> "1".equals(text(centre, R.id.message_xt_num)));
        assertEquals("1", text(centre, R.id.message_order_num));
        assertTrue(centre.findViewById(R.id.message_order_num).isShown());
        // The order message puts an order-specific part before a fixed phrase, so only its end is
        // compared.
        assertTrue(text(centre, R.id.message_order_message).endsWith("已提交，请尽快付款。"));
        assertEquals("注册成功，新人优惠券已发放到你的账户。", text(centre, R.id.message_xt_message));

        // message_xt_line is the system row; its list holds only the welcome message.
        centre.findViewById(R.id.message_xt_line).performClick();
        Activity detail = Flow.next();
        ListView rows = detail.findViewById(R.id.message_detail_list);
        Flow.until("the system messages", () -> rows.getChildCount() == 1);
        assertEquals("欢迎加入", text(rows.getChildAt(0), R.id.notice_title));
        rows.getChildAt(0).findViewById(R.id.ll_details).performClick();
        // The welcome message's link starts IntegralMallActivity; the intent is only inspected,
        // never started.
        assertEquals(IntegralMallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
