/*
 * Drives the product page through its UI against the test server, then checks both the screen and
 * the server's records. It covers price and title, the image viewer, cart and sample room, refusal
 * without a chosen option, favouriting, buy-now, share and an unknown product. Most tests start
 * with open, which launches the page for a product id and waits for its price. The cart and buy
 * tests then call pick to bring up the option sheet. Tests that need a user log in through Api
 * first and query the server with the returned token.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.order.AffirmOrderActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.other.PhotoViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-15: the product page, its images, share, favourite, cart and sample room, buy now. */
@RunWith(MallTestRunner.class)
public class ProductTest {
    private Application app;

    @Before
    public void setUp() {
        // Set before each test so open and the login calls use the running test application.
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the product as a product tap does and waits for the server's price. */
    private Activity open(int id) throws Exception {
        Activity page = Flow.start(CommodityDetailsActivity.newInstance(app, id));
        // The price text starts with "¥ " only once the product has arrived, so callers can read
        // the page's fields as soon as this returns.
        Flow.until("the product", () -> text(page, R.id.tv_money).startsWith("¥ "));
        return page;
    }

    /** Opens the option sheet from the buy button and picks the given value of the first option. */
    private Dialog pick(Activity page, int value) throws Exception {
        // The buy button brings up the option sheet; the sheet is then found by the add button it
        // holds, not through the page.
        page.findViewById(R.id.ll_go_shopping).performClick();
        Flow.until("the option sheet", () -> Flow.dialogWith(R.id.ll_go_add) != null);
        Dialog sheet = Flow.dialogWith(R.id.ll_go_add);
        // A negative value leaves every option unchosen, which missingOptionsAreRefused relies on;
        // otherwise value indexes the tags of the first option row, so 1 is its second value.
        if (value >= 0) {
            RecyclerView options = sheet.findViewById(R.id.mRcy);
            Flow.until("the options", () -> options.getChildCount() > 0);
            ((ViewGroup) options.getChildAt(0).findViewById(R.id.tfl)).getChildAt(value).performClick();
        }
        // Lets the tap's effects land before the caller presses a button on the sheet.
        Flow.settle(100);
        return sheet;
    }

    @Test
    public void detailShowsTheServersProductAndOpensItsImages() throws Exception {
        Activity page = open(101);
        assertEquals("¥ 99.00", text(page, R.id.tv_money));
        assertEquals("石韵 通体大理石瓷砖 800x800", text(page, R.id.tv_tag));

        // The banner's first child is its pager of images, and the pager's first child is the
        // first image; tapping it should start the photo viewer.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.mBanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Activity viewer = Flow.next();
        assertTrue(viewer instanceof PhotoViewerActivity);
        // The viewer pages through the product's images, of which product 101 has two on the test
        // server.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vp_photo_viewer)).getAdapter().getCount());
    }

    @Test
    public void addToCartAndSampleRoomWithOptionsPutsThatItemOnTheServer() throws Exception {
        String token = Api.login(app);
        Activity page = open(103);
        // Chooses the second value of the first option and adds to the cart; assertLine then
        // expects a quantity of 5 on the server.
        pick(page, 1).findViewById(R.id.ll_go_add).performClick();
        Flow.until("the toast", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertLine(token, "/cart", 5);

        // The second add shows the same success text as the first, so the wait counts toasts from
        // before the tap instead of comparing text.
        int toasts = ShadowToast.shownToastCount();
        page.findViewById(R.id.ll_on_go_shopping).performClick();
        Flow.until("the sample sheet", () -> Flow.dialogWith(R.id.ll_bottom) != null);
        Flow.dialogWith(R.id.ll_bottom).findViewById(R.id.ll_bottom).performClick();
        Flow.until("the second toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The sample room holds the same option value, but with one piece.
        assertLine(token, "/sample", 1);
    }

    /** The one line of the user's cart or sample room is product 103 in 胡桃色 (value 10312). */
    private static void assertLine(String token, String list, int quantity) throws Exception {
        // Api.ok unwraps a successful reply; each list must hold exactly the one line this test
        // added.
        JsonArray lines = Api.ok(Api.get(list, "token", token)).getAsJsonArray("data");
        assertEquals(1, lines.size());
        JsonObject line = lines.get(0).getAsJsonObject();
        assertEquals("103", line.get("product_id").getAsString());
        assertEquals(quantity, line.get("quantity").getAsInt());
        // The option object maps option id 1031 to the chosen value id 10312.
        assertEquals("10312", line.getAsJsonObject("option").get("1031").getAsString());
    }

    @Test
    public void missingOptionsAreRefused() throws Exception {
        String token = Api.login(app);
        Activity page = open(103);
        // Nothing is chosen, so the add is refused with a toast at once, with no wait.
        pick(page, -1).findViewById(R.id.ll_go_add).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        // Gives any request the tap might have started time to reach the server before checking
        // that the cart is still empty.
        Flow.settle(300);
        assertEquals(0, Api.ok(Api.get("/cart", "token", token)).getAsJsonArray("data").size());
    }

    @Test
    public void favouriteNeedsLoginThenShowsOnTheWishListAndIsRemovedAgain() throws Exception {
        Activity page = open(105);
        page.findViewById(R.id.ll_collect).performClick();
        // Logged out, the tap only starts the login screen; reading the intent here also takes it
        // off the started-activity queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String token = Api.login(app);
        // Lets the page pick up the fresh login before the second tap.
        Flow.settle(100);
        page.findViewById(R.id.ll_collect).performClick();
        Flow.until("collected", () -> "已收藏".equals(text(page, R.id.tv_collect)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        JsonObject wish = Api.ok(Api.get("/wish/home", "token", token, "page", "1"));
        // Searches the wish list's JSON for product 105's name; the JSON doubles as the failure
        // message.
        assertTrue(wish.toString(), wish.toString().contains("蓝泉 恒温淋浴花洒套装"));

        // A third tap toggles the favourite off, and the server's list must lose the product
        // again.
        page.findViewById(R.id.ll_collect).performClick();
        Flow.until("uncollected", () -> "收藏".equals(text(page, R.id.tv_collect)));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        wish = Api.ok(Api.get("/wish/home", "token", token, "page", "1"));
        assertFalse(wish.toString(), wish.toString().contains("蓝泉 恒温淋浴花洒套装"));
    }

    @Test
    public void buyNowShowsTheItemOnTheConfirmScreen() throws Exception {
        Api.login(app);
        Activity page = open(101);
        // For product 101, the second value of the first option is 600x1200, and the confirm row
        // shows it with a count of x10.
        pick(page, 1).findViewById(R.id.ll_shopping_go).performClick();
        Activity confirm = Flow.next();
        assertTrue(confirm instanceof AffirmOrderActivity);
        RecyclerView rows = confirm.findViewById(R.id.mRcy);
        Flow.until("the item", () -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("石韵 通体大理石瓷砖 800x800", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("600x1200", ((TextView) row.findViewById(R.id.tv_option)).getText().toString());
        assertEquals("x10", ((TextView) row.findViewById(R.id.tv_number_new)).getText().toString());
    }

    @Test
    public void shareOffersTheTargetsThroughTheShareSdk() throws Exception {
        Activity page = open(101);
        // The title bar's third child is its right-hand text, the share label.
        TextView right = (TextView) ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(2);
        assertEquals("分享", right.getText().toString());
        right.performClick();
        Flow.until("the share sheet", () -> Flow.dialogWith(R.id.iv_weixin) != null);
        Dialog share = Flow.dialogWith(R.id.iv_weixin);
        share.findViewById(R.id.iv_weixin).performClick();
        // No WeChat is installed under the test, so the tap shows the install hint and closes the
        // share sheet.
        assertEquals(app.getString(R.string.please_install_wx), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void unknownProductShowsTheServersMessageAndCloses() throws Exception {
        Activity page = Flow.start(CommodityDetailsActivity.newInstance(app, 999));
        // The server refuses id 999, and the page finishes itself after showing the server's
        // message.
        Flow.until("closing", page::isFinishing);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceBeforeTheProductIsKnownOpensNothing() throws Exception {
        // 999 is refused, so the page never has the product whose cover the chat would show
        Activity page = Flow.start(CommodityDetailsActivity.newInstance(app, 999));
        // The tap comes before the refusal arrives, so the page holds no product yet.
        page.findViewById(R.id.ll_service).performClick();
        Flow.until("closing", page::isFinishing);
        // Nothing was started, neither by the tap nor by the closing page.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
