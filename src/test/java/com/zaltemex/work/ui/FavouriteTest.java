/*
 * Tests the wish list screen against the server's wish data. The first test adds products 101 and
 * 102 through the API and opens the list from the My tab. It checks the count text and the first
 * row, switches to a grid and taps a product, then uses the title bar's manage action to select
 * all rows and delete them, confirming through the API that none remain. The second test adds
 * eleven products and checks that one load-more takes the adapter from 10 to 11 items.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.my.MyFavoriteActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: the wish list from My: count, list/grid, tap to the product, bulk delete. */
@RunWith(MallTestRunner.class)
public class FavouriteTest {

    @Test
    public void wishListShowsTheServersProductsAndBulkDeleteEmptiesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = Api.login(app);
        Api.ok(Api.post("/wish/add", "token", token, "product_id", "101", "trace_id", " "));
        Api.ok(Api.post("/wish/add", "token", token, "product_id", "102", "trace_id", " "));
        Activity main = Flow.start(MainActivity.newInstance(app, 4));
        Flow.until("the favourites entry", () -> main.findViewById(R.id.my_collection_line) != null);
        main.findViewById(R.id.my_collection_line).performClick();
        Activity wishes = Flow.next();
        RecyclerView rows = wishes.findViewById(R.id.mRcy);
        Flow.until("the wish list", () -> rows.getChildCount() == 2);
        assertEquals("共收藏2个商品", text(wishes.findViewById(R.id.tv_collect_number)));
        // contains lets the row's text hold more than the name.
        assertTrue(text(rows.getChildAt(0).findViewById(R.id.tv_content)).contains("仿古哑光地砖"));

        wishes.findViewById(R.id.iv_select).performClick();
        Flow.until("the grid", () -> rows.getLayoutManager() instanceof GridLayoutManager && rows.getChildCount() == 2);
        // The second grid cell must open product 101, so the list shows 102 before 101.
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("productid", 0));

        // the title bar's right action "管理", then select all and delete
        ((ViewGroup) wishes.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        // The select circles must be shown before any row is tapped for selection.
        Flow.until("the rows' select circles", () -> rows.getChildAt(0).findViewById(R.id.ll_select).isShown());
        rows.getChildAt(0).performClick();
        // In this mode a row tap selects the row, and the delete button shows the count of
        // selected rows.
        assertEquals("删除(1)", text(wishes.findViewById(R.id.bt_settlement)));
        wishes.findViewById(R.id.select_linear).performClick();
        Flow.settle(50);
        // After select all, the count covers both rows.
        assertEquals("删除(2)", text(wishes.findViewById(R.id.bt_settlement)));
        wishes.findViewById(R.id.bt_settlement).performClick();
        // After deletion the list holds a single row, the tv_no_data placeholder, alongside a zero
        // count.
        Flow.until("the empty list", () -> "共收藏0个商品".equals(text(wishes.findViewById(R.id.tv_collect_number)))
                && rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_no_data) != null);
        // The server must agree: the total on page 1 is 0.
        assertEquals("0", Api.ok(Api.get("/wish/home", "token", token, "page", "1")).getAsJsonObject("data").get("total").getAsString());
    }

    @Test
    public void loadMoreAddsTheSecondPageOnce() throws Exception {
        String token = Api.login(RuntimeEnvironment.getApplication());
        // Eleven products, 101 to 111: one more than the first page of 10 that the wait below
        // expects.
        for (int id = 101; id <= 111; id++) {
            Api.ok(Api.post("/wish/add", "token", token, "product_id", String.valueOf(id), "trace_id", " "));
        }
        Activity wishes = Flow.start(MyFavoriteActivity.newInState(RuntimeEnvironment.getApplication()));
        RecyclerView.Adapter<?> rows = ((RecyclerView) wishes.findViewById(R.id.mRcy)).getAdapter();
        SmartRefreshLayout refresh = wishes.findViewById(R.id.smart_refresh);
        Flow.until("the first page", () -> rows.getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Besides the item count, the wait needs no requests in flight and an idle layout, so a
        // repeated load of page two would have landed before the assertion.
        Flow.until("the second page", () -> rows.getItemCount() > 10 && Flow.requests() == 0
                && refresh.getState() == RefreshState.None);
        // Exactly 11: page two adds its one item once, and a repeated append would give 12.
        assertEquals(11, rows.getItemCount());
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
