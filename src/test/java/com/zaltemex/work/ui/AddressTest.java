/*
 * Robolectric tests of the address book: the list reached from the My tab, the add and edit form
 * (`SiteActivity`), and picking an address for an order, each checked against the server's own
 * `/address` list. Before each test, `login` stores a fresh token, and every server call in the
 * class sends it. Each test seeds addresses with `addOnServer`, drives the screens by clicking
 * views, and waits with `Flow.until` on laid-out rows or the latest toast. The helpers `fill`,
 * `pickRegion` and `back` carry the form steps. `back` must follow every form that closes, because
 * Robolectric does not hand a finished activity's result to the activity that started it.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.user.AddressListActivity;
import com.zaltemex.work.ui.activity.user.SiteActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: the address book from My, its form's refusals, and picking an address for an order. */
@RunWith(MallTestRunner.class)
public class AddressTest {
    /**
     * The application of the current test, set anew before each test.
     */
    private Application app;
    /**
     * Session token returned by `Api.login`; every `Api` call in this class passes it as the
     * `token` parameter.
     */
    private String token;

    /**
     * Runs before each test, so each test starts logged in, with its own token.
     */
    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
    }

    /**
     * Walks one address through add, edit with make-default, and delete, checking the list rows
     * and, where it matters, the server's copy.
     */
    @Test
    public void addEditMakeDefaultAndDeleteFromMy() throws Exception {
        // Seeds one address so the list starts with exactly one row; the delete step later expects
        // this row, "李四", to be the one left.
        addOnServer("李四");
        Activity main = Flow.start(MainActivity.newInstance(app, 4));
        // The My page may be laid out after the activity starts, so the click waits until the
        // entry view exists.
        Flow.until("the address entry", () -> main.findViewById(R.id.my_address_line) != null);
        main.findViewById(R.id.my_address_line).performClick();
        AddressListActivity list = (AddressListActivity) Flow.next();
        ListView rows = list.findViewById(R.id.address_list);
        // `getChildCount` counts only laid-out rows, so a count of 1 means the seeded address has
        // been loaded and drawn.
        Flow.until("the address", () -> rows.getChildCount() == 1);

        // add, not default
        list.findViewById(R.id.address_addline).performClick();
        SiteActivity site = (SiteActivity) Flow.next();
        fill(site, "张三", "13900000002", "天河路1号");
        pickRegion(site);
        // The default toggle is tapped once here, and the row this creates is later asserted to
        // show no default badge.
        site.findViewById(R.id.site_deaflut).performClick();
        // Lets the toggle's click handling run before the save button is pressed.
        Flow.settle(50);
        site.findViewById(R.id.site_btn).performClick();
        // Waits for the success toast and the form to finish, then feeds the list its result so
        // the list can reload.
        back(list, site, "新增收货地址成功");
        Flow.until("two rows", () -> rows.getChildCount() == 2);
        // The new address is expected in the second row, below the seeded one.
        assertEquals("张三", text(rows.getChildAt(1), R.id.address_adp_name));
        // `pickRegion` confirms the picker's first entries, which the row shows as province, city
        // and district run together and followed by the street.
        assertEquals("广东省广州市天河区天河路1号", text(rows.getChildAt(1), R.id.address_adp_region));
        assertFalse(rows.getChildAt(1).findViewById(R.id.address_adp_deafult).isShown());

        // edit and make default
        rows.getChildAt(1).findViewById(R.id.address_fix).performClick();
        site = (SiteActivity) Flow.next();
        // The form shows the same region as the row, but joined with hyphens.
        assertEquals("广东省-广州市-天河区", text(site.getWindow().getDecorView(), R.id.site_area));
        ((TextView) site.findViewById(R.id.site_name)).setText("张三丰");
        // A second tap of the same toggle, after which this address is expected to be the default.
        site.findViewById(R.id.site_deaflut).performClick();
        Flow.settle(50);
        site.findViewById(R.id.site_btn).performClick();
        back(list, site, "修改收货地址成功");
        // Waits on both the count and the new name, because the count is already 2 before the
        // reload and would pass on stale rows.
        Flow.until("the edited row", () -> rows.getChildCount() == 2 && "张三丰".equals(text(rows.getChildAt(1), R.id.address_adp_name)));
        assertTrue(rows.getChildAt(1).findViewById(R.id.address_adp_deafult).isShown());
        // The seeded row was saved with `is_default` 1, so making another address the default
        // clears its badge.
        assertFalse(rows.getChildAt(0).findViewById(R.id.address_adp_deafult).isShown());
        // The server's list sits under `data.data`; index 1 is expected to match the second row on
        // screen.
        JsonArray server = Api.ok(Api.get("/address", "token", token)).getAsJsonObject("data").getAsJsonArray("data");
        assertTrue(server.get(1).getAsJsonObject().get("is_default").getAsBoolean());

        // delete
        rows.getChildAt(1).findViewById(R.id.address_fix).performClick();
        site = (SiteActivity) Flow.next();
        // The delete button is on the edit form, not on the list row.
        site.findViewById(R.id.site_del).performClick();
        back(list, site, "删除收货地址成功");
        Flow.until("one row", () -> rows.getChildCount() == 1);
        assertEquals("李四", text(rows.getChildAt(0), R.id.address_adp_name));
        server = Api.ok(Api.get("/address", "token", token)).getAsJsonObject("data").getAsJsonArray("data");
        // The server's copy shrinks too, not only the screen.
        assertEquals(1, server.size());
    }

    /**
     * The form refuses a missing name and a missing region with its own toasts; a bad phone number
     * gets past them and is refused by the server.
     */
    @Test
    public void formRefusesNoNameNoRegionAndABadPhone() throws Exception {
        // Started directly rather than from the list, so no result has to be delivered afterwards.
        SiteActivity site = (SiteActivity) Flow.start(new Intent(app, SiteActivity.class).putExtra("type", 0));
        // With every field empty, the name check answers first.
        site.findViewById(R.id.site_btn).performClick();
        Flow.settle(100);
        assertEquals("请输入收货人名字", ShadowToast.getTextOfLatestToast());

        // The phone "1234" is malformed, yet the toast asks for the region, so the form checks the
        // region before any phone check.
        fill(site, "张三", "1234", "天河路1号");
        site.findViewById(R.id.site_btn).performClick();
        Flow.settle(100);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        pickRegion(site);
        site.findViewById(R.id.site_btn).performClick();
        // The refusal comes back asynchronously, so the test polls the latest toast until the
        // server's message appears.
        Flow.until("the server's refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the form open for correction.
        assertFalse(site.isFinishing());
        // Nothing was saved: the user still has no addresses on the server.
        assertEquals(0, Api.ok(Api.get("/address", "token", token)).getAsJsonObject("data").getAsJsonArray("data").size());
    }

    /**
     * Opened for an order, the list returns the tapped address to its caller instead of opening
     * the form.
     */
    @Test
    public void pickingForAnOrderReturnsTheTappedAddress() throws Exception {
        addOnServer("李四");
        Activity list = Flow.start(AddressListActivity.newInstance(app, "AffirmOrderActivity.class"));
        ListView rows = list.findViewById(R.id.address_list);
        Flow.until("the address", () -> rows.getChildCount() == 1);
        // Position 0 is the only row, the seeded address.
        rows.performItemClick(rows.getChildAt(0), 0, 0);

        assertTrue(list.isFinishing());
        // The result is `RESULT_OK`, with the chosen `AddressBean` as the serializable extra
        // "data".
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("data");
        // The seeded codes 510000, 510100 and 510104 come back as names; the test concatenates the
        // three names and compares them with one string.
        assertEquals("四川省成都市锦江区", picked.getZone_name() + picked.getCity_name() + picked.getCounty_name());
    }

    /**
     * With 11 addresses and pages of 10, the first load shows 10, one load-more adds the 11th, and
     * the next load-more only raises the last-page toast.
     */
    @Test
    public void listLoadsPagesUntilTheLast() throws Exception {
        for (int i = 1; i <= 11; i++) addOnServer("收货人" + i);
        Activity list = Flow.start(new Intent(app, AddressListActivity.class));
        ListView rows = list.findViewById(R.id.address_list);
        SmartRefreshLayout refresh = list.findViewById(R.id.Address_SmartRefresh);
        Flow.until("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        // Each load-more is started only after the refresh layout is back to `RefreshState.None`,
        // so it does not overlap the header's refresh.
        Flow.until("the header back", () -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        Flow.until("the second page", () -> rows.getAdapter().getCount() == 11);
        Flow.until("the footer back", () -> refresh.getState() == RefreshState.None);
        // Clears earlier toasts, so the wait below can match only a toast raised by this load.
        ShadowToast.reset();
        refresh.autoLoadMore();
        Flow.until("the last page", () -> "最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        // The final load adds no rows.
        assertEquals(11, rows.getAdapter().getCount());
    }

    /**
     * With no addresses at all, load-more still ends with the last-page toast and leaves the
     * screen open and empty.
     */
    @Test
    public void loadingMoreOfAnEmptyListSaysItIsTheLast() throws Exception {
        Activity list = Flow.start(new Intent(app, AddressListActivity.class));
        ListView rows = list.findViewById(R.id.address_list);
        SmartRefreshLayout refresh = list.findViewById(R.id.Address_SmartRefresh);
        // Waits until the adapter is set and `Flow.requests()` reports 0.
        Flow.until("the empty first page", () -> rows.getAdapter() != null && Flow.requests() == 0);
        Flow.until("the header back", () -> refresh.getState() == RefreshState.None);
        // no page has come with rows, so there is no page count to go on
        refresh.autoLoadMore();
        Flow.until("the last page", () -> "最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.isFinishing());
        assertEquals(0, rows.getAdapter().getCount());
    }

    /**
     * Saves an address for the test user; only the name varies, and every call sends `is_default`
     * "1".
     */
    private void addOnServer(String name) throws Exception {
        Api.ok(Api.post("/address/save", "token", token, "fullname", name, "telephone", "13900000001",
                "address_1", "一环路2号", "zone_code", "510000", "city_code", "510100", "county_code", "510104",
                "country_id", "44", "is_default", "1"));
    }

    /**
     * Sets the three text fields of the form; the region is set separately by `pickRegion`.
     */
    private static void fill(Activity site, String name, String phone, String detail) {
        ((TextView) site.findViewById(R.id.site_name)).setText(name);
        ((TextView) site.findViewById(R.id.site_phone)).setText(phone);
        ((TextView) site.findViewById(R.id.site_detail)).setText(detail);
    }

    /** Opens the region picker once the region file is read, and confirms its first entries. */
    private static void pickRegion(Activity site) throws Exception {
        // The click sits inside the polled condition, so it is repeated on every poll until a
        // dialog is both present and showing.
        Flow.until("the region picker", () -> {
            site.findViewById(R.id.site_area).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finds the confirm button by its label and accepts whatever entries the picker shows
        // first.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // Gives the dialog's choice time to reach the form before the test goes on.
        Flow.settle(50);
    }

    /** Waits for the form to close with its toast, then returns to the list as the system would. */
    private static void back(Activity list, Activity site, String toast) throws Exception {
        // Needs both conditions: the toast alone could appear before the form finishes.
        Flow.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()) && site.isFinishing());
        // Delivers `RESULT_CANCELED` with the form's own intent, so the list's result handling
        // runs as it would after a real return.
        shadowOf(list).receiveResult(site.getIntent(), Activity.RESULT_CANCELED, null);
    }

    /**
     * Depth-first search for the first `TextView` whose text equals `text` exactly; it returns
     * null when none matches. A button is a `TextView`, so "确定" finds the picker's button.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
