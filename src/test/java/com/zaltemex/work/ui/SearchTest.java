/*
 * Drives the search screen through its UI and checks its result list against the server's own
 * /products answer for the same keyword, sort, price range and brand. Tests type into the search
 * box and press the keyboard's search action. They then wait until the rows on screen equal a list
 * fetched straight from the server, so expectations follow the test data. The filter drawer moves
 * only while frames are drawn, so priceRange and brand call frames after each tap. The h1600dp
 * qualifier gives a tall window for the paging part of the history test.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telsario.common.MMKVUtils;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.ui.fragment.home.HomeFragment;
import com.zaltemex.work.view.FillCenterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.zaltemex.work.ui.ClassifyTest.rows;
import static com.zaltemex.work.ui.ClassifyTest.texts;
import static com.zaltemex.work.ui.ClassifyTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 10: search with filters, its history and its empty result. */
@RunWith(MallTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {
    /**
     * Initialised with the field, since every test opens a screen with it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the clock and draws the window each frame as the display would: the drawer slides only while drawn. */
    private static void frames(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap, sized to the window, gives draw a target; it must be created after layout,
        // once the decor view has a size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty rounds of 20 ms advance the clock by 600 ms, with a draw after each, so the
        // drawer's slide can run to its end.
        for (int i = 0; i < 30; i++) {
            Flow.settle(20);
            decor.draw(canvas);
        }
    }

    /** Opens the filter drawer, enters a price range and confirms it. */
    static void priceRange(Activity search, String min, String max) throws Exception {
        search.findViewById(R.id.ll_screen).performClick();
        frames(search);
        // END is the side the filter drawer opens from.
        assertTrue(((DrawerLayout) search.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.END));
        ((EditText) search.findViewById(R.id.edt_minnumber)).setText(min);
        ((EditText) search.findViewById(R.id.edt_maxnumber)).setText(max);
        search.findViewById(R.id.tv_sure).performClick();
        // Confirming closes the drawer, and the frames let the close finish before the caller
        // reads the rows.
        frames(search);
    }

    /** Opens the filter drawer, taps the brand cell that shows this name and confirms. */
    private static void brand(Activity search, String name) throws Exception {
        search.findViewById(R.id.ll_screen).performClick();
        frames(search);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the name, ignoring case, so
        // more than the brand cell can come back.
        search.findViewById(R.id.fillrighter).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> v.getId() != R.id.tv_content); // not the brand header's tip of the selected brand
        assertEquals(1, found.size());
        // The loop below climbs to the view the RecyclerView holds directly, the list item that
        // takes the tap, not the label inside it.
        View cell = found.get(0);
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        cell.performClick();
        search.findViewById(R.id.tv_sure).performClick();
        frames(search);
    }

    private static void search(Activity activity, String keyword) {
        EditText box = activity.findViewById(R.id.et_test_search_red);
        box.setText(keyword);
        // The keyboard's search action is what starts the search here.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The server's products for a search, in its order. */
    static List<String> served(String keyword, String sort, String price, String... more) throws Exception {
        // Sort "1" and price "0,0" are what an unfiltered search on screen must match; more
        // appends name-value pairs such as a brand id or a cursor.
        List<String> params = new ArrayList<>(Arrays.asList("keyword", keyword, "sort", sort, "price", price));
        params.addAll(Arrays.asList(more));
        JsonObject data = Api.ok(Api.get("/products", params.toArray(new String[0]))).getAsJsonObject("data");
        // Keeps only each product's name, so the result compares directly with rows(search).
        return values(data.getAsJsonArray("products"), "name");
    }

    private static List<String> history(Activity activity) {
        // Reads the labels of the history tags in screen order.
        return texts(activity.findViewById(R.id.tfl_history));
    }

    @Test
    public void keywordWithPriceRangeAndSortListsTheServersMatchesInOrder() throws Exception {
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The home tab's search bar opens the search screen.
            if (f instanceof HomeFragment) f.getView().findViewById(R.id.LinearLayout_home).performClick();
        }
        Activity search = Flow.next();
        assertTrue(search instanceof FillSearchActivity);
        search(search, "实木");
        List<String> all = served("实木", "1", "0,0");
        Flow.until("the keyword's products", () -> rows(search).equals(all));

        // A range of 300 to 2000 goes to the server as price "300,2000".
        priceRange(search, "300", "2000");
        List<String> inRange = served("实木", "1", "300,2000");
        Flow.until("the products in the price range", () -> rows(search).equals(inRange));

        // Tapping the price sort switches sort to "3" and keeps the range.
        search.findViewById(R.id.ll_price).performClick();
        List<String> byPrice = served("实木", "3", "300,2000");
        Flow.until("the products by price", () -> rows(search).equals(byPrice));
        // Pins the order from the test data, so the same two names in reverse order would fail.
        assertEquals(Arrays.asList("安居 静音实木复合室内门", "安居 实木浴室柜组合 80cm"), byPrice);
    }

    @Test
    public void aBrandTappedAgainIsDeselectedAndAllTheKeywordsProductsComeBack() throws Exception {
        Activity search = Flow.start(FillSearchActivity.newInstate(app, -1, -1, -1, null, 1));
        search(search, "实木");
        List<String> all = served("实木", "1", "0,0");
        // Three products match the keyword, which gives the brand filter something to narrow.
        assertEquals(3, all.size());
        Flow.until("the keyword's products", () -> rows(search).equals(all));

        brand(search, "森木");
        // The brand 森木 has manufacturer_id 2 on the test server and one matching product.
        List<String> senmu = served("实木", "1", "0,0", "manufacturer_id", "2");
        assertEquals(Collections.singletonList("森木 橡木实木地板 15mm"), senmu);
        Flow.until("the brand's product", () -> rows(search).equals(senmu));

        // A second tap on the same brand clears it, and every keyword match comes back.
        brand(search, "森木");
        Flow.until("all the keyword's products again", () -> rows(search).equals(all));
    }

    @Test
    public void historyKeepsFifteenNewestFirstAndAnEmptyKeywordSearchesEverything() throws Exception {
        List<String> kept = new ArrayList<>();
        JsonArray stored = new JsonArray();
        for (int i = 1; i <= 15; i++) {
            kept.add("w" + i);
            JsonObject entry = new JsonObject();
            entry.addProperty("content", "w" + i);
            stored.add(entry);
        }
        // Seeds w1 to w15 under SEARCH_KEYWORD in the JSON form the screen reads, so the history
        // starts at fifteen entries.
        MMKVUtils.getMMkvInstant().getMMkV().putString("SEARCH_KEYWORD", stored.toString());
        Activity search = Flow.start(FillSearchActivity.newInstate(app, -1, -1, -1, null, 1));
        Flow.until("the stored history", () -> history(search).equals(kept));

        search(search, "瓷砖");
        // the tiles on screen down to their list's end: a search typed before that end shows would race its load-more
        Flow.until("the tiles", () -> {
            View end = search.findViewById(R.id.load_more_load_end_view);
            return rows(search).equals(served("瓷砖", "1", "0,0")) && end != null && end.isShown();
        });
        // A new keyword goes to the front while the list stays at fifteen: after the insert, index
        // 15 holds w15, which drops out.
        kept.add(0, "瓷砖");
        kept.remove(15);
        // An empty keyword searches everything and is expected to leave the history as it was,
        // since kept is not changed.
        search(search, "");
        // all products: the first page fills the screen, and scrolling to its end loads the second
        List<String> everything = served("", "1", "0,0");
        // The first page holds ten products, and cursor 10 asks the server for those after them.
        assertEquals(10, everything.size());
        Flow.until("the first page", () -> rows(search).equals(everything));
        frames(search); // the user looks at it first; the list takes a load-more only 50 ms after a page has come
        RecyclerView list = ((FillCenterView) search.findViewById(R.id.fillcenter)).mArticlelistView.findViewById(R.id.mRcy);
        // Scrolling to the last row is what triggers the load-more for the second page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        everything.addAll(served("", "1", "0,0", "cursor", "10"));
        Flow.until("every product", () -> rows(search).equals(everything));

        search.findViewById(R.id.et_test_search_red).performClick();
        Flow.until("the history", () -> history(search).equals(kept));
        ((ViewGroup) search.findViewById(R.id.tfl_history)).getChildAt(3).performClick();
        // kept reads 瓷砖, w1, w2, w3, so the tapped fourth tag is w3, which is expected to move to
        // the front.
        kept.add(0, kept.remove(3));
        // w3 matches no product, so the search ends on the empty-result text.
        Flow.until("the search for w3", () -> texts(search.findViewById(R.id.fillcenter)).contains("抱歉，没有找到相关商品"));
        search.findViewById(R.id.et_test_search_red).performClick();
        Flow.until("the history after a tap on w3", () -> history(search).equals(kept));
        assertEquals("w3", kept.get(0));
    }

    @Test
    public void noMatchShowsTheEmptyPageWithGuessYouLike() throws Exception {
        Activity search = Flow.start(FillSearchActivity.newInstate(app, -1, -1, -1, null, 1));
        search(search, "没有这种商品");
        // Fetches the search position's recommendations, which the guess-you-like list is expected
        // to show.
        JsonObject guess = Api.ok(Api.get("/ad/recommend/product", "position", "search", "page", "1")).getAsJsonObject("data");
        List<String> names = values(guess.getAsJsonArray("data"), "name");
        Flow.until("the empty page", () -> texts(search.findViewById(R.id.fillcenter)).contains("抱歉，没有找到相关商品"));
        // Joins the texts of the guess-you-like list and checks that each served name appears in
        // it, in any order.
        Flow.until("guess-you-like", () -> names.stream().allMatch(String.join("|", texts(search.findViewById(R.id.rcyl)))::contains));
    }
}
