/*
 * Tests drive the Classify tab of MainActivity and compare what its left and right lists show with
 * what the API serves for the same requests. Static helpers turn a view tree into its shown texts,
 * pull one key out of each object in a JSON array, and read product names from the search screen's
 * adapter or the right panel's adapter. Each test opens the tab through classifyTab and waits with
 * Flow.until for the brands of the 全部 view before tapping anything, so a late brand load can't
 * overwrite the panel being checked. Taps that start another screen are followed by Flow.next to
 * get it.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.ui.fragment.classify.ClassifyFragment;
import com.zaltemex.work.ui.fragment.classify.adapter.ClassifyRightAdapter;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;
import com.zaltemex.work.view.FillCenterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.zaltemex.work.ui.SearchTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 7 and 8: the Classify tab, and a brand of it opening its products. */
@RunWith(MallTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ClassifyTest {

    /** The texts of the shown text views under a view, in layout order. */
    static List<String> texts(View view) {
        // Depth-first walk: a shown TextView adds its text, and each ViewGroup's children are
        // visited in index order, so the list follows layout order. isShown is false whenever an
        // ancestor is hidden, so a hidden subtree adds nothing.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The values of one key in the objects of a JSON array. */
    static List<String> values(JsonArray array, String key) {
        List<String> out = new ArrayList<>();
        // Every element must be an object that carries the key: a missing key makes get return
        // null and getAsString throw, which fails the test rather than skipping the row.
        for (JsonElement e : array) out.add(e.getAsJsonObject().get(key).getAsString());
        return out;
    }

    /** The names of the products the search screen's result list shows. */
    static List<String> rows(Activity search) {
        // The results list is reached through the FillCenterView's mArticlelistView field, and
        // each adapter item is cast to HomeFootDataBean.
        RecyclerView list = ((FillCenterView) search.findViewById(R.id.fillcenter)).mArticlelistView.findViewById(R.id.mRcy);
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((HomeFootDataBean) item).getName());
        return out;
    }

    /** Taps the cell of a grid that shows just this text. */
    private static void click(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell matches only if its whole list of shown texts is exactly this one text, so
            // cells that show extra text are passed over. Every matching cell is clicked, and only
            // cells currently attached as children are searched.
            if (texts(grid.getChildAt(i)).equals(Collections.singletonList(text))) grid.getChildAt(i).performClick();
        }
    }

    /** The names of the products the Classify tab's right panel lists, in order. */
    private static List<String> products(RecyclerView right) {
        List<String> out = new ArrayList<>();
        for (ClassifyRightAllBean row : ((ClassifyRightAdapter) right.getAdapter()).getData()) {
            // Rows with null data are skipped. For a row with data, only the first item's name is
            // taken, so each row adds one name, and an empty list would throw.
            if (row.getData() != null) out.add(row.getData().get(0).getName());
        }
        return out;
    }

    /**
     * Starts MainActivity on tab index 1 and returns the root view of the first ClassifyFragment
     * held by its fragment manager. If there is none, an AssertionError fails the test.
     */
    private static View classifyTab() throws Exception {
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(RuntimeEnvironment.getApplication(), 1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyFragment) return f.getView();
        }
        throw new AssertionError("no Classify tab");
    }

    @Test
    public void leftListShowsTheServersCategoriesAndOneOpensItsSubCategories() throws Exception {
        View tab = classifyTab();
        RecyclerView left = tab.findViewById(R.id.rcy_left);
        // The expected categories come from /category/home with no parent_id. The left list's
        // shown texts must equal their names, in order.
        List<String> categories = values(Api.ok(Api.get("/category/home")).getAsJsonObject("data").getAsJsonArray("category"), "name");
        Flow.until("the categories", () -> texts(left).equals(categories));
        // the tab opens on 全部: its brands come first, so that they can't replace the tapped category's panel
        RecyclerView right = tab.findViewById(R.id.rcy_right);
        Flow.until("the brands", () -> texts(right).contains("石韵"));

        // The third row (index 2) is tapped, and its panel is expected to match the response for
        // parent_id 2.
        left.getChildAt(2).performClick();
        JsonObject panel = Api.ok(Api.get("/category/home", "parent_id", "2")).getAsJsonObject("data");
        Flow.until("the sub-categories of " + categories.get(2), () -> texts(right).containsAll(values(panel.getAsJsonArray("category"), "name")));
        // There is no separate wait here, so the panel's brands must already be shown once its
        // sub-categories are.
        assertTrue(texts(right).containsAll(values(panel.getAsJsonArray("brands"), "name")));
    }

    /** The served brand groups: each title, then its brands' names. */
    private static List<String> brandGroups() throws Exception {
        List<String> expected = new ArrayList<>();
        // Each served group adds its title and then its brands' names. For example, groups of 2
        // and 3 brands give 2 + 3 + 2 titles = 7 entries.
        for (JsonElement group : Api.ok(Api.get("/brand/home", "version", "4.2.3")).getAsJsonObject("data").getAsJsonArray("brand")) {
            expected.add(group.getAsJsonObject().get("title").getAsString());
            expected.addAll(values(group.getAsJsonObject().getAsJsonArray("data"), "name"));
        }
        return expected;
    }

    @Test
    public void allShowsTheBrandsOfEveryCategory() throws Exception {
        RecyclerView right = classifyTab().findViewById(R.id.rcy_right);
        List<String> expected = brandGroups();
        Flow.until("the brands", () -> texts(right).containsAll(expected));
        // The right panel may show other texts around the brand block. The slice therefore starts
        // at the first occurrence of the first title and spans expected.size() entries: with 7
        // expected entries and the title at index 4, indices 4 to 10 must match in order.
        List<String> shown = texts(right);
        assertEquals(expected, shown.subList(shown.indexOf(expected.get(0)), shown.indexOf(expected.get(0)) + expected.size()));
    }

    @Test
    public void allTappedAfterACategoryShowsTheBrandsAgain() throws Exception {
        View tab = classifyTab();
        RecyclerView left = tab.findViewById(R.id.rcy_left);
        RecyclerView right = tab.findViewById(R.id.rcy_right);
        // At least two left rows are needed, because index 1 is tapped next.
        Flow.until("the brands", () -> texts(right).contains("石韵") && left.getChildCount() > 1);
        left.getChildAt(1).performClick();
        // The presence of 木地板 marks the second row's sub-category panel as loaded.
        Flow.until("the sub-categories", () -> texts(right).contains("木地板"));
        // the left list was rebuilt after the first tap: 全部 is found by its text
        click(left, "全部");
        List<String> expected = brandGroups();
        // Requiring 木地板 to be gone, as well as every brand to be present, shows that the panel was
        // replaced, not appended to.
        Flow.until("the brands of every category", () -> texts(right).containsAll(expected) && !texts(right).contains("木地板"));
    }

    @Test
    public void aBrandOpensItsProducts() throws Exception {
        RecyclerView right = classifyTab().findViewById(R.id.rcy_right);
        Flow.until("the brands", () -> texts(right).contains("石韵"));
        // The brand is looked up inside the rcy_brand grid only, so a cell with the same text
        // elsewhere in the panel is not tapped.
        click(right.findViewById(R.id.rcy_brand), "石韵");

        Activity search = Flow.next();
        assertTrue(search instanceof FillSearchActivity);
        // The fourth and fifth arguments carry the brand's filter, manufacturer_id 1. The
        // second-to-third arguments hold page 1 and the price range 0,0.
        List<String> expected = served("", "1", "0,0", "manufacturer_id", "1");
        Flow.until("the brand's products", () -> rows(search).equals(expected));
        // Checked after the wait so that the match is against two served products; two empty lists
        // would also compare equal.
        assertEquals(2, expected.size());
    }

    @Test
    public void aSubCategoryKeepsItsFilterUnderAPriceRange() throws Exception {
        View tab = classifyTab();
        RecyclerView left = tab.findViewById(R.id.rcy_left);
        // The left list needs at least two rows before index 1 is tapped.
        Flow.until("the categories", () -> left.getChildCount() > 1);
        RecyclerView right = tab.findViewById(R.id.rcy_right);
        Flow.until("the brands", () -> texts(right).contains("石韵"));
        left.getChildAt(1).performClick();
        Flow.until("the sub-categories", () -> texts(right).contains("木地板"));
        // The sub-category is found by its exact text inside the right panel's mRcy grid.
        click(right.findViewById(R.id.mRcy), "木地板");

        Activity search = Flow.next();
        List<String> floors = served("", "1", "0,0", "category_id", "12");
        Flow.until("the floors", () -> rows(search).equals(floors));
        // After the price range is set, the expected rows are fetched with category_id 12 kept and
        // only the range changed to 200,400. The shown list can only match if the screen keeps the
        // sub-category filter.
        SearchTest.priceRange(search, "200", "400");
        List<String> inRange = served("", "1", "200,400", "category_id", "12");
        Flow.until("the floors in the price range", () -> rows(search).equals(inRange));
        // The served data must give exactly one floor in that range, so the check can't pass on an
        // unfiltered or empty list.
        assertEquals(Collections.singletonList("森木 橡木实木地板 15mm"), inRange);
    }

    @Test
    public void loadMoreOnAllAppendsTheBrandPagesInOrder() throws Exception {
        View tab = classifyTab();
        RecyclerView right = tab.findViewById(R.id.rcy_right);
        SmartRefreshLayout refresh = tab.findViewById(R.id.smart_refresh);
        List<String> expected = new ArrayList<>();
        // Each brand page's names are appended to expected. After page 2, for example, the panel
        // must show page 1's names followed by page 2's, in that order.
        for (int page = 1; page <= 3; page++) {
            JsonArray served = Api.ok(Api.get("/ad/recommend/product", "position", "brand", "page", String.valueOf(page)))
                    .getAsJsonObject("data").getAsJsonArray("data");
            // An empty page would add nothing, which would let a missed load go unnoticed.
            assertTrue(served.size() > 0);
            expected.addAll(values(served, "name"));
            // A snapshot of the names so far, which the condition compares against for this page.
            List<String> shown = new ArrayList<>(expected);
            Flow.until("the brand pages up to " + page, () -> products(right).equals(shown));
            // The next autoLoadMore is issued only once the layout is back to RefreshState.None.
            Flow.until("the footer back", () -> refresh.getState() == RefreshState.None);
            // No load follows the third page, so the loop ends with three pages shown.
            if (page < 3) refresh.autoLoadMore();
        }
    }
}
