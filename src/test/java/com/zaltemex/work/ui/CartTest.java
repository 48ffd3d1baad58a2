/*
 * Robolectric tests of the cart tab's two pages, the cart (key 0) and the sample room (key 1):
 * totals, expired items, edit mode, moving items to the wish list, checkout and logout. Items are
 * put on the server with `add` before the screen opens. `openCart` then starts the main screen,
 * switches to the cart tab and waits until the chosen page has laid out the expected rows and its
 * footer. Rows are found with `page`, `rows`, `row` and `shown`, which look only at laid-out
 * children with the id `rl_item`. The static helpers are shared with the checkout tests. The
 * `main` field is set by the private `openCart`, so `titleRight(main)` and `shadowOf(main)` work
 * only after it has run.
 */
package com.zaltemex.work.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.SqliteOrderBean;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.order.AffirmOrderActivity;
import com.zaltemex.work.ui.fragment.shope.ShopeFragmentNew;
import com.zaltemex.work.ui.fragment.shope.ShoppingModificationNew;
import com.zaltemex.work.utils.DBUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16-18: the cart and the sample room, edited and checked out. */
@RunWith(MallTestRunner.class)
public class CartTest {
    /**
     * Prefix of the total label; tests append the amount, as in "合计: ¥478.0".
     */
    static final String TOTAL = "合计: ¥";
    private Application app;
    private String token;
    /**
     * Set by the private `openCart`; null until a test has opened the cart.
     */
    private MainActivity main;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
    }

    /**
     * Amounts, traced: the faucet at quantity 2 gives 478.0, so it costs 239 each; selecting all
     * gives 777.0, which leaves 299 for the lamp.
     */
    @Test
    public void cartShowsValidAndExpiredItemsAndTotalsTheSelected() throws Exception {
        add(token, "/cart/add", 106, 2);
        add(token, "/cart/add", 112, 1);
        // Reads the current stock of product 108 so the whole stock can be put in one cart line.
        int stock = Api.ok(Api.get("/product/info", "token", token, "product_id", "108"))
                .getAsJsonObject("data").getAsJsonObject("detail").get("quantity").getAsInt();
        add(token, "/cart/add", 108, stock);
        buyOne(108); // someone else's order leaves too little stock for the whole line
        // Only the two valid lines count as rows; the over-stock line of 108 appears among the
        // footers as one expired item.
        View cart = openCart(0, 2);
        assertEquals("失效宝贝1件", text(footers(cart), R.id.tv_overduenumber));

        tap(row(cart, "蓝泉 不锈钢厨房龙头"), R.id.ll_select);
        assertEquals(TOTAL + "478.0", text(cart, R.id.tv_money));
        assertEquals("结算(1)", text(cart, R.id.bt_settlement));
        // Select-all takes only the valid rows, so the button counts 2.
        tap(cart, R.id.select_linear);
        assertEquals(TOTAL + "777.0", text(cart, R.id.tv_money));
        assertEquals("结算(2)", text(cart, R.id.bt_settlement));
        assertEquals("取消全选", text(cart, R.id.tv_select));
        // the cart's ad row and recommended products
        Flow.until("the ads and recommended products", () ->
                ((RecyclerView) footers(cart).findViewById(R.id.rcy_foot)).getAdapter().getItemCount() > 0
                        && ((RecyclerView) footers(cart).findViewById(R.id.mRcy)).getAdapter().getItemCount() > 0);

        // Clearing expired items asks for confirmation in a dialog; only after "确定" does the
        // server's cart go from three lines to two.
        tap(footers(cart), R.id.tv_clearoverdue);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Flow.until("the expired row deleted", () -> Api.get("/cart", "token", token).getAsJsonArray("data").size() == 2);
    }

    @Test
    public void editModeStepsQuantityLocallyAndDeletesSelectedOnServer() throws Exception {
        add(token, "/cart/add", 106, 2);
        add(token, "/cart/add", 112, 1);
        View cart = openCart(0, 2);
        View faucet = row(cart, "蓝泉 不锈钢厨房龙头");
        tap(faucet, R.id.ll_select);
        // The stepper raises the faucet from 2 to 3 on screen: 3 × 239 = 717.0.
        tap(faucet, R.id.ll_add);
        assertEquals(TOTAL + "717.0", text(cart, R.id.tv_money));
        // Unselects the faucet again, so the delete below removes only the lamp.
        tap(faucet, R.id.ll_select);

        // The third child of the title bar switches the page into edit mode, where delete replaces
        // checkout.
        titleRight(main).performClick();
        Flow.settle(100);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.bt_delet).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.bt_settlement).getVisibility());
        tap(row(cart, "明光 北欧卧室吸顶灯"), R.id.ll_select);
        tap(cart, R.id.bt_delet);
        // The deleted row is gone from the screen and from the server, and the faucet, product
        // 106, is left.
        Flow.until("the deleted row gone", () -> shown(cart) == 1);
        JsonArray left = Api.ok(Api.get("/cart", "token", token)).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals(106, left.get(0).getAsJsonObject().get("product_id").getAsInt());
        // the stepper changed only the screen
        assertEquals(2, left.get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    /**
     * In edit mode, the sample room's collect button moves the selected items to the wish list and
     * empties the sample room on the server.
     */
    @Test
    public void sampleRoomMovesSelectedToWishList() throws Exception {
        add(token, "/sample/add", 102, 1);
        // Page key 1 is the sample room, holding the one product added above.
        View sample = openCart(1, 1);
        tap(sample, R.id.select_linear);
        titleRight(main).performClick();
        Flow.settle(100);
        tap(sample, R.id.bt_collect);
        Flow.until("the sample room emptied", () -> shown(sample) == 0);
        assertEquals(0, Api.ok(Api.get("/sample", "token", token)).getAsJsonArray("data").size());
        JsonArray wishes = Api.ok(Api.get("/wish/home", "token", token, "page", "1"))
                .getAsJsonObject("data").getAsJsonArray("data");
        // The moved product is the first entry on page 1 of the wish list.
        assertEquals(102, wishes.get(0).getAsJsonObject().get("product_id").getAsInt());
    }

    /**
     * Checkout starts `AffirmOrderActivity` with type 0 and writes only the selected rows to the
     * local database that `DBUtils.queryData` reads.
     */
    @Test
    public void checkoutWritesSelectedRowsAndOpensConfirmOrder() throws Exception {
        add(token, "/cart/add", 106, 2);
        add(token, "/cart/add", 112, 1);
        // The sample room is opened empty (0 rows) to check its refusal when nothing is selected.
        View sample = openCart(1, 0);
        tap(sample, R.id.bt_settlement);
        assertEquals("请选择商品结算", ShadowToast.getTextOfLatestToast());

        // The cart page sits in the same main screen, so its rows are awaited without opening the
        // tab again.
        View cart = page(main, 0).getView();
        Flow.until("the cart rows", () -> shown(cart) == 2);
        tap(row(cart, "明光 北欧卧室吸顶灯"), R.id.ll_select);
        tap(cart, R.id.bt_settlement);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(AffirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(0, confirm.getIntExtra("type", -1));
        List<SqliteOrderBean> rows = DBUtils.queryData();
        assertEquals(1, rows.size());
        // Only the lamp, product 112, was selected, so the database holds one row for it, quantity
        // 1.
        assertEquals(112, rows.get(0).getProductId());
        assertEquals(1, rows.get(0).getNumber());
    }

    /**
     * Product 109 carries option 1091 set to value 10912; after checkout only its row has the
     * option name "浅灰", and the faucet's row has none.
     */
    @Test
    public void rowWithoutOptionsChecksOutWithoutTheOptionOfTheRowAbove() throws Exception {
        add(token, "/cart/add", 106, 1);
        JsonObject grey = new JsonObject();
        grey.addProperty("1091", 10912);
        add(token, "/cart/add", 109, 1, grey); // listed first, above the faucet
        View cart = openCart(0, 2);
        tap(cart, R.id.select_linear);
        tap(cart, R.id.bt_settlement);
        assertEquals(AffirmOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        for (SqliteOrderBean row : DBUtils.queryData()) {
            // The message names the product, so a failure shows which row had the wrong option.
            assertEquals("product " + row.getProductId(), row.getProductId() == 109 ? "浅灰" : null, row.getPropertyName());
        }
        // Both selected rows were written, so the loop above checked two rows.
        assertEquals(2, DBUtils.queryData().size());
    }

    /**
     * Logging out from the My tab clears the cart page's rows and its adapter data.
     */
    @Test
    public void logoutFromTheMyTabEmptiesTheCartPage() throws Exception {
        add(token, "/cart/add", 106, 1);
        View cart = openCart(0, 1);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        // the My page was made beside the cart and shows its user; the tab asks for the user again
        Flow.settle(100);
        // Waits for the My tab's user status and for `Flow.requests()` to report 0, so the logout
        // starts once that request has answered.
        Flow.until("the My tab", () -> "普通会员".equals(text(main, R.id.my_user_status)) && Flow.requests() == 0);
        tap(main.getWindow().getDecorView(), R.id.my_exit_line);
        Flow.until("the logged-out header", () -> "未登录".equals(text(main, R.id.my_user_status)));
        Flow.until("the cart rows gone", () -> shown(cart) == 0);
        // The adapter's data is emptied too, not only the drawn rows.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows(cart).getAdapter()).getData().size());
    }

    /** Adds a product (without options) to the cart or the sample room on the server. */
    static void add(String token, String path, int product, int quantity) throws Exception {
        add(token, path, product, quantity, new JsonObject());
    }

    /** Adds a product with these options (option id to value id). */
    static void add(String token, String path, int product, int quantity, JsonObject options) throws Exception {
        // The JSON body carries the token with the product, quantity and options; it goes to
        // `path` through `Api.postJson`.
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("product_id", product);
        body.addProperty("quantity", quantity);
        body.addProperty("trace_id", "");
        body.add("options", options);
        Api.ok(Api.postJson(path, body));
    }

    /** Saves an address of this user on the server; returns its id. */
    static String address(String token, String name, boolean isDefault) throws Exception {
        return Api.ok(Api.post("/address/save", "token", token, "fullname", name, "telephone", "13800138000",
                "address_1", "科技园路1号", "zone_code", "440000", "city_code", "440300", "county_code", "440305",
                "country_id", "44", "is_default", isDefault ? "1" : "0")).getAsJsonObject("data").get("address_id").getAsString();
    }

    /**
     * Logs in a fresh user made by `Api.newUser` and orders one unit of `product` with an address
     * of their own, lowering the stock without touching the test user's cart.
     */
    private static void buyOne(int product) throws Exception {
        String other = Api.ok(Api.post("/login", "telephone", Api.newUser(), "password", "123456"))
                .getAsJsonObject("data").get("accessToken").getAsString();
        JsonObject line = new JsonObject();
        line.addProperty("product_id", product);
        line.addProperty("quantity", 1);
        line.add("options", new JsonObject());
        JsonArray products = new JsonArray();
        products.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("token", other);
        order.add("products", products);
        order.addProperty("address_id", address(other, "王五", true));
        Api.ok(Api.postJson("/order/add", order));
    }

    /**
     * Stores the main screen in `main` for later helpers and returns the view of page `key`.
     */
    private View openCart(int key, int rows) throws Exception {
        main = openCart(app, key, rows);
        return page(main, key).getView();
    }

    /** Main screen, Cart tab tapped, the page (0 cart, 1 sample room) showing its rows. */
    static MainActivity openCart(Application app, int key, int rows) throws Exception {
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        // Gives the main screen 300 ms to settle before the cart tab is selected.
        Flow.settle(300);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_shope);
        View page = page(main, key).getView();
        // All three must hold: `rows` rows laid out, the same count in the adapter data, and the
        // footers attached, because `footers` reads the adapter's footer layout.
        Flow.until("the rows", () -> shown(page) == rows && ((BaseQuickAdapter<?, ?>) rows(page).getAdapter()).getData().size() == rows
                && ((BaseQuickAdapter<?, ?>) rows(page).getAdapter()).getFooterLayoutCount() > 0);
        return main;
    }

    /**
     * Looks through the child fragments of each `ShopeFragmentNew` for the
     * `ShoppingModificationNew` whose "key" argument matches; a missing page fails the test with
     * an `AssertionError`.
     */
    static Fragment page(MainActivity main, int key) {
        for (Fragment shop : main.getSupportFragmentManager().getFragments()) {
            if (!(shop instanceof ShopeFragmentNew)) continue;
            for (Fragment f : shop.getChildFragmentManager().getFragments()) {
                if (f instanceof ShoppingModificationNew && f.getArguments().getInt("key") == key) return f;
            }
        }
        throw new AssertionError("no cart page " + key);
    }

    private static RecyclerView rows(View page) {
        return page.findViewById(R.id.mRcy);
    }

    /** The number of item rows laid out. */
    private static int shown(View page) {
        RecyclerView list = rows(page);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += list.getChildAt(i).getId() == R.id.rl_item ? 1 : 0;
        }
        return n;
    }

    /** The list's footers: expired items, ads, recommended products. */
    private static View footers(View page) {
        // The footer layout of the page's adapter, which `openCart` waits for before any test
        // reads it.
        return ((BaseQuickAdapter<?, ?>) rows(page).getAdapter()).getFooterLayout();
    }

    /**
     * Matches a laid-out item row by the text of its `tv_name`; a row that is off screen or absent
     * fails with an `AssertionError`.
     */
    private static View row(View page, String name) {
        RecyclerView list = rows(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getId() == R.id.rl_item && name.equals(text(row, R.id.tv_name))) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Finds the fragment whose view has both a title bar and the `vp_shopping` view, and returns
     * the title bar's third child, which the tests tap to switch edit mode.
     */
    static View titleRight(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            View title = f.getView() == null ? null : f.getView().findViewById(R.id.title_bar);
            if (title != null && f.getView().findViewById(R.id.vp_shopping) != null) return ((ViewGroup) title).getChildAt(2);
        }
        throw new AssertionError("no cart title bar");
    }

    /**
     * Clicks the view with this id under `root`, then lets the click's effects run for 100 ms.
     */
    static void tap(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        Flow.settle(100);
    }

    /** Clicks the view under root that shows this text. */
    static boolean click(View root, String text) {
        // `contentEquals` compares against any `CharSequence`, styled text included. The search is
        // depth-first and stops at the first view whose `performClick` returns true.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
}
