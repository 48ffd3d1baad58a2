/*
 * Tests the My tab and the profile screen against the running MallServer. login runs before each
 * test to get a token. member makes the user a member on the server and in local preferences, and
 * click turns a tap into the intent it started. The first two tests read the My tab's profile,
 * badges, entries and member popup. The last two open the profile through the PROFILE route via
 * profile(), change the name or the avatar, and check the result on the server through user().
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.merchant.MerchatAttestionActivity;
import com.zaltemex.work.ui.activity.my.MyFavoriteActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.other.SettingActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.ui.activity.user.AboutActivity;
import com.zaltemex.work.ui.activity.user.AddressListActivity;
import com.zaltemex.work.ui.activity.user.CouponActivity;
import com.zaltemex.work.ui.activity.user.FixPwdActivity;
import com.zaltemex.work.ui.activity.user.UserInforActivity;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import mallstub.MallServer;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 32-33: the My tab with its entries and the member popup, and the profile with its photo. */
@RunWith(MallTestRunner.class)
public class MyTest {
    /**
     * Route handed to JumpToActivity.Jump to open the profile form.
     */
    private static final String PROFILE = "jcmh5://h5.webapp.example/userEdit";
    private Application app;
    private String token;

    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = Api.login(app);
    }

    /**
     * Returns the user's data object as the server holds it now; it is fetched fresh on each call.
     */
    private JsonObject user() throws Exception {
        return Api.ok(Api.get("/user", "token", token)).getAsJsonObject("data");
    }

    /** A member, as the member fee makes one, with a name; the group is kept as the app's login keeps it. */
    private void member(String name) throws Exception {
        // The server marks the user as a member by telephone; the save then sets the name with an
        // empty parent.
        MallServer.running().setMember(user().get("telephone").getAsString());
        Api.ok(Api.post("/user/save", "token", token, "fullname", name, "parent", ""));
        SharedPreferencesUtils.setParam(app, "vip", "2");
    }

    private Intent click(Activity activity, int id) {
        // Clearing first means the returned intent is the one this click started, or null when the
        // click started nothing.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void myTabShowsTheProfileAndBadgesAndEveryEntryOpensItsScreen() throws Exception {
        member("李四");
        // Two orders: one left unpaid and one moved to status 3, so my_icona_txt and my_iconc_txt
        // read 1 while my_iconb_txt, with no order in its state, is gone.
        OrderTest.order(token);
        MallServer.running().setOrderStatus(OrderTest.order(token), 3);
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 4));
        Flow.until("the profile", () -> "李四".equals(text(main, R.id.my_vip_name)));
        assertEquals(user().get("telephone").getAsString(), text(main, R.id.my_vip_info));
        assertEquals("1", text(main, R.id.my_icona_txt));
        assertEquals(View.GONE, main.findViewById(R.id.my_iconb_txt).getVisibility());
        assertEquals("1", text(main, R.id.my_iconc_txt));
        RecyclerView list = main.findViewById(R.id.mRcy);
        // A count above two means the recommended products reply has arrived.
        Flow.until("the recommended products", () -> list.getAdapter().getItemCount() > 2);

        int[] icons = {R.id.my_order_all, R.id.my_unpay_line, R.id.my_deliver_line, R.id.my_get_line, R.id.my_refund_line};
        // Each icon opens OrderActivity with its pager at the icon's index in the array, from all
        // at 0 to refund at 4.
        for (int tab = 0; tab < icons.length; tab++) {
            // Flow.start actually starts the intent, so the pager position can be read.
            Activity orders = Flow.start(click(main, icons[tab]));
            assertTrue(orders instanceof OrderActivity);
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        }
        // Each pair is a view id and the activity class its tap must start; freight and query both
        // open TitleWebViewActivity.
        Object[][] entries = {{R.id.my_address_line, AddressListActivity.class}, {R.id.my_coupon_line, CouponActivity.class},
                {R.id.my_collection_line, MyFavoriteActivity.class}, {R.id.my_about_line, AboutActivity.class},
                {R.id.ll_more, SettingActivity.class}, {R.id.my_fix_line, FixPwdActivity.class},
                {R.id.my_kf, CustomerWebViewActivity.class}, {R.id.my_freight_line, TitleWebViewActivity.class},
                {R.id.my_query, TitleWebViewActivity.class}, {R.id.ll_service, MerchatAttestionActivity.class}};
        for (Object[] entry : entries) {
            // Only the target class of the started intent is compared; these screens are never
            // started.
            assertEquals(((Class<?>) entry[1]).getName(), click(main, (Integer) entry[0]).getComponent().getClassName());
        }
        main.findViewById(R.id.ll_share2).performClick();
        // The share entry shows a dialog holding iv_weixin instead of starting a screen.
        assertNotNull(Flow.dialogWith(R.id.iv_weixin));
    }

    @Test
    public void memberSeesTheMemberPopupWhenOpeningTheMyTab() throws Exception {
        member("王五");
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 4));
        // the tab's popup ad comes in a reply of its own that shows nothing until the tab opens again
        Flow.until("the profile and the popup ad", () -> "王五".equals(text(main, R.id.my_vip_name)) && Flow.requests() == 0);
        // Lets the handled replies settle before the tab switch that brings up the ad.
        Flow.settle(300);
        BottomNavigationView tabs = main.findViewById(R.id.bv_home_navigation);
        // Leaving the tab and coming back makes it show again, which shows the popup from the
        // earlier reply.
        tabs.setSelectedItemId(R.id.menu_home);
        tabs.setSelectedItemId(R.id.menu_me);
        // The tab's own common popup is excluded, so the wait ends only on the member popup.
        Flow.until("the member popup", () -> shadowOf(app).getLatestPopupWindow() != main.getmCommonPopupWindow()
                && shadowOf(app).getLatestPopupWindow().isShowing());

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        shadowOf(app).clearNextStartedActivities();
        popup.getContentView().findViewById(R.id.iv_home_advertising).performClick();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The ad's product 107 comes from the server's ad data and travels as the productid extra.
        assertEquals(107, product.getIntExtra("productid", 0));
    }

    /** The My tab, once it has the user; then the profile through its route. */
    private Activity profile() throws Exception {
        Activity main = Flow.start(MainActivity.newInstance(app, 4));
        // The status text appears once the user has loaded, so the route is taken with the tab's
        // data in place.
        Flow.until("the profile", () -> "普通会员".equals(text(main, R.id.my_user_status)));
        // Clearing lets Flow.next return the profile rather than a screen started earlier.
        shadowOf(app).clearNextStartedActivities();
        JumpToActivity.Jump(PROFILE, app);
        Activity profile = Flow.next();
        assertTrue(profile instanceof UserInforActivity);
        // Gives the form time to fill in from the user data before the test reads or edits it.
        Flow.settle(100);
        return profile;
    }

    @Test
    public void profileSavesANewNameThatTheMyTabReloads() throws Exception {
        Activity profile = profile();
        assertEquals(user().get("telephone").getAsString(), text(profile, R.id.user_infor_phone));
        RecyclerView ads = profile.findViewById(R.id.rcy_advertising);
        Flow.until("the profile's top ad", () -> ads.getAdapter().getItemCount() > 0);
        EditText name = profile.findViewById(R.id.user_infor_name);
        // A blank name is refused with a toast, and the server name stays as it was.
        name.setText(" ");
        profile.findViewById(R.id.infor_btn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Lets the refused click pass before the second tap on the same button.
        Flow.settle(100);
        name.setText("赵六");
        profile.findViewById(R.id.infor_btn).performClick();
        // The form finishing marks a successful save, after which the server holds the new name.
        Flow.until("the profile saved", profile::isFinishing);
        assertEquals("赵六", user().get("fullname").getAsString());

        // the My tab reloads the user on the form's refresh, so the form opens with the new name
        Flow.until("the My tab reloaded", () -> "赵六".equals(SharedPreferencesUtils.getUserInfor(app).get("name")));
        // Reopening through profile() shows the reloaded name in the form.
        assertEquals("赵六", text(profile(), R.id.user_infor_name));
    }

    @Test
    public void anAvatarPickedInTheGalleryIsUploaded() throws Exception {
        Activity profile = profile();
        // The picture button shows a sheet popup; its photo option starts the gallery for a result
        // with request code 188.
        profile.findViewById(R.id.infor_fix_img).performClick();
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.pop_chocie_pic_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);

        // A small temporary .jpg file is the picked image.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // The result arrives the way the gallery returns it: a list of one LocalMedia, wrapped by
        // PictureSelector.putIntentResult.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload finishes asynchronously; the avatar field is empty until then and afterwards
        // holds a path ending in .jpg.
        Flow.until("the avatar uploaded", () -> !user().get("avatar").getAsString().isEmpty());
        assertTrue(user().get("avatar").getAsString().endsWith(".jpg"));
    }
}
