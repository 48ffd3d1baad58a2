/*
 * Tests the Home tab of MainActivity, its links, customer service and the Find tab's web view
 * against the server's data. Before each test, openHome logs in, starts MainActivity on tab 0 and
 * waits for the banner head in the id_rcy list, keeping the token, activity and list in fields.
 * scrollTo steps that list one adapter position at a time and searches the shown views with a
 * predicate, usually one built by text. find does the same search in any view tree. loaded reads
 * the URL a web screen last loaded.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.other.ShareWebViewActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.widget.LevelFourImagview;
import com.zaltemex.work.widget.LevelThreeImagview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 5, 6, 9 and 44: the Home tab, its links, customer service, the Find tab and the web pages. */
@RunWith(MallTestRunner.class)
public class HomeTest {
    /**
     * Set before each test by openHome and shared by the tests and the scrollTo helper.
     */
    private Application app;
    private String token;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openHome() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
        main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        list = main.findViewById(R.id.id_rcy);
        // The tests look up slides and zones under the list, so they start only once the banner
        // head is attached.
        Flow.until("the home page", () -> list.findViewById(R.id.banner_head_home) != null);
    }

    @Test
    public void homeShowsTheServersPageAndTheNextGuessPageOnLoadMore() throws Exception {
        JsonObject home = Api.ok(Api.get("/home")).getAsJsonObject("data");
        ViewPager slides = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner_head_home)).getChildAt(0);
        // One slide page per served slider.
        assertEquals(home.getAsJsonArray("sliders").size(), slides.getAdapter().getCount());
        RecyclerView menus = list.findViewById(R.id.rcy_navigation);
        assertEquals(home.getAsJsonObject("menus").getAsJsonArray("images").size(), menus.getAdapter().getItemCount());
        Flow.until("the unread badge", () -> main.findViewById(R.id.message_xt_num).isShown());
        // The logged-in user's unread badge shows 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.message_xt_num)).getText().toString());
        Flow.until("the floating ad", () -> main.findViewById(R.id.iv_suspension_right_bottom).isShown());

        // zones: three and four images at the server's proportions, the hot products by name
        ViewGroup three = (ViewGroup) scrollTo(v -> v.getClass() == LevelThreeImagview.class);
        // The zone view must be exactly LevelThreeImagview, whereas the four-image zone also
        // accepts subclasses. Its third image is checked at 300/250 = 1.2 height over width,
        // within 0.05.
        assertEquals(3, three.getChildCount());
        assertEquals(300 / 250.0, three.getChildAt(2).getHeight() / (double) three.getChildAt(2).getWidth(), 0.05);
        ViewGroup four = (ViewGroup) scrollTo(v -> v instanceof LevelFourImagview);
        // The fourth image is checked at 200/375 ≈ 0.533, also within 0.05.
        assertEquals(200 / 375.0, four.getChildAt(3).getHeight() / (double) four.getChildAt(3).getWidth(), 0.05);
        // Banner entry 3 holds the hot products, and the first one's exact name must be reachable
        // by scrolling.
        JsonArray hot = home.getAsJsonArray("banners").get(3).getAsJsonObject().getAsJsonArray("products");
        assertNotNull(scrollTo(text(name(hot.get(0)), true)));

        JsonArray first = Api.ok(Api.get("/home/product", "page", "1")).getAsJsonObject("data").getAsJsonArray("data");
        JsonArray second = Api.ok(Api.get("/home/product", "page", "2")).getAsJsonObject("data").getAsJsonArray("data");
        // Each check rescrolls from the top through every adapter position, reaching the end of
        // the list. The sixth item of page 2 appearing shows that the next guess page was added.
        Flow.until("the first page", () -> scrollTo(text(name(first.get(5)), false)) != null);
        Flow.until("the second page", () -> scrollTo(text(name(second.get(5)), false)) != null);
    }

    @Test
    public void hotRowShowsTheSalePriceOfADiscountedProduct() throws Exception {
        JsonArray hot = Api.ok(Api.get("/home")).getAsJsonObject("data").getAsJsonArray("banners").get(3)
                .getAsJsonObject().getAsJsonArray("products");
        JsonObject special = hot.get(0).getAsJsonObject();
        // Fails early if the first hot product is not on sale, since the price checks below rely
        // on that.
        assertTrue(special.get("is_special").getAsBoolean());
        // The price views are looked up in the parent of the name's text view.
        View cell = (View) scrollTo(text(name(special), true)).getParent();
        // The sale price has no space after ¥, while the original price below has one.
        assertEquals("¥" + special.get("final_price").getAsString(), Flow.text(cell, R.id.tv_money));
        assertEquals("¥ " + special.get("price").getAsString(), Flow.text(cell, R.id.tv_original_price));
    }

    @Test
    public void homeLinksOpenTheProductTheWebPageAndTheInAppRoute() throws Exception {
        JsonObject home = Api.ok(Api.get("/home")).getAsJsonObject("data");
        JsonObject product = Api.ok(Api.get("/home/product", "page", "1")).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // a guess-you-like product
        Predicate<View> guess = v -> v.getId() == R.id.ll_base_gyl && text(name(product), false).test(v.findViewById(R.id.tv_content));
        // The guess predicate matches the ll_base_gyl cell whose tv_content contains the name, so
        // the click goes to the cell itself.
        Flow.until("the guess-you-like product", () -> scrollTo(guess) != null);
        scrollTo(guess).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // A default of -1 keeps a missing productid extra from matching.
        assertEquals(product.get("productId").getAsInt(), detail.getIntExtra("productid", -1));

        // the first zone's second picture links to an H5 page: the token goes along
        ViewGroup banner = (ViewGroup) scrollTo(v -> v.getId() == R.id.mBanner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        // The expected link is the second image of banner entry 0, matching the second child
        // tapped above.
        String link = home.getAsJsonArray("banners").get(0).getAsJsonObject().getAsJsonArray("images")
                .get(1).getAsJsonObject().get("link").getAsString();
        Activity web = Flow.next();
        assertTrue(web instanceof TitleWebViewActivity);
        // For this https page, ?token= and the login token are appended to the loaded URL.
        assertEquals(link + "?token=" + token, loaded(web));
        // the same page over plain http opens without the token
        String plain = link.replace("https://", "http://");
        // Calling Jump directly with the http form must load it unchanged, with no token.
        JumpToActivity.Jump(plain, app);
        assertEquals(plain, loaded(Flow.next()));

        // the menu's order link is an in-app route to the order list on the tab it names
        JsonArray menus = home.getAsJsonObject("menus").getAsJsonArray("images");
        // Index of the first menu whose link contains /orderList?type=1. With no such menu, get
        // runs past the end of the array and the test fails.
        int orders = 0;
        while (!menus.get(orders).getAsJsonObject().get("link").getAsString().contains("/orderList?type=1")) orders++;
        // Back to the top so the navigation grid is laid out before its view holder is looked up.
        list.scrollToPosition(0);
        Flow.settle(100);
        RecyclerView grid = list.findViewById(R.id.rcy_navigation);
        // A view holder exists for the position only while it is laid out; its iv_login image
        // takes the click.
        grid.findViewHolderForAdapterPosition(orders).itemView.findViewById(R.id.iv_login).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), route.getComponent().getClassName());
        // The type=1 in the link arrives as the int extra type.
        assertEquals(1, route.getIntExtra("type", 0));
    }

    @Test
    public void floatingAdOpensItsPageToShare() throws Exception {
        Flow.until("the floating ad", () -> main.findViewById(R.id.iv_suspension_right_bottom).isShown());
        main.findViewById(R.id.iv_suspension_right_bottom).performClick();
        Activity web = Flow.next();
        assertTrue(web instanceof ShareWebViewActivity);
        // The floating ad's page is a fixed https URL with the token appended.
        assertEquals("https://h5.webapp.example/activity/gift.html?token=" + token, loaded(web));
        // find skips hidden views, so only a shown 分享 in the title bar is tapped.
        find(web.findViewById(R.id.title_bar), text("分享", true)).performClick();
        // A dialog that contains iv_weixin counts as the share panel.
        assertNotNull(Flow.dialogWith(R.id.iv_weixin));
    }

    @Test
    public void customerServiceFromHomeCarriesTheUsersServiceData() throws Exception {
        // The stored metadata must be non-empty so that the URL check below compares against a
        // real value.
        Flow.until("the user's service data", () -> !SharedPreferencesUtils.getMedata(app).isEmpty());
        main.findViewById(R.id.linear_add).performClick();
        Activity chat = Flow.next();
        assertTrue(chat instanceof CustomerWebViewActivity);
        // The URL must end with &metaData= followed by the stored value exactly as stored. The URL
        // itself is the failure message.
        assertTrue(loaded(chat), loaded(chat).endsWith("&metaData=" + SharedPreferencesUtils.getMedata(app)));
        // the chat page reads the whole value, uid and tel
        assertTrue(loaded(chat), Uri.parse(loaded(chat)).getQueryParameter("metaData").contains("&tel="));
    }

    @Test
    public void findTabLoadsItsPageAndRoutesAppLinks() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_find);
        WebView find = main.findViewById(R.id.frgament_web);
        // The web view gets a settle before its last URL is read.
        Flow.settle(100);
        assertEquals("https://h5.shop.example/article/index.html", shadowOf(find).getLastLoadedUrl());

        // The jcmh5 link must be intercepted and open an article screen. That screen loads the
        // https /article/findDetail.html form with the same id and the token appended.
        assertTrue(shadowOf(find).getWebViewClient().shouldOverrideUrlLoading(find, "jcmh5://h5.webapp.example/findDetail?id=7"));
        Activity article = Flow.next();
        assertEquals("设计案例详情", article.getTitle().toString());
        assertEquals("https://h5.webapp.example/article/findDetail.html?id=7&token=" + token, loaded(article));

        // the page's share panel offers the channels the page names
        shadowOf(find).getWebViewClient().shouldOverrideUrlLoading(find, "jcmh5://h5.webapp.example/sharePanel"
                + "?isShare=true&shareType=1,3&shareTitle=t&shareLogo=l&shareDescribe=d&shareUrl=u");
        // The link's shareType=1,3 is expected to show iv_qq and hide iv_weixin_kj.
        Dialog panel = Flow.dialogWith(R.id.iv_weixin);
        assertTrue(panel.findViewById(R.id.iv_qq).isShown());
        assertFalse(panel.findViewById(R.id.iv_weixin_kj).isShown());
        panel.findViewById(R.id.iv_weixin).performClick();
        // Tapping iv_weixin under the test runner shows the please_install_wx toast.
        assertEquals(app.getString(R.string.please_install_wx), ShadowToast.getTextOfLatestToast());
    }

    private static String loaded(Activity web) {
        // Every web screen here is expected to hold its WebView under webview_web. The URL comes
        // from Robolectric's shadow.
        return shadowOf((WebView) web.findViewById(R.id.webview_web)).getLastLoadedUrl();
    }

    private static String name(JsonElement product) {
        return product.getAsJsonObject().get("name").getAsString();
    }

    /** A shown text view with exactly this text, or containing it. */
    private static Predicate<View> text(String text, boolean exact) {
        // With exact the whole text must be equal; otherwise containing it is enough. Views that
        // are not TextViews never pass.
        return v -> v instanceof TextView && (exact ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text));
    }

    /** Scrolls the home list down from the top row by row, as a user would, to a shown view that passes; or null. */
    private View scrollTo(Predicate<View> test) throws InterruptedException {
        // Each position gets a scroll and a settle before the search, so that rows built only on
        // screen exist. The search covers the whole list, not just the row just reached, so a
        // match can be found early. Returns null after the last position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Flow.settle(40);
            View found = find(list, test);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        // A hidden view, and so its whole subtree, is skipped. The view itself is tested before
        // its children, depth-first, and the first match wins.
        if (!view.isShown()) return null;
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }
}
