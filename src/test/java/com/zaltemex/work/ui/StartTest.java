/*
 * Covers app start: the splash screen's agreement dialog and its links, the permission request
 * after agreeing, the ad page, the main screen, app links, tab selection and the version update
 * download. The @Before method grants the phone-state, all-files and install permissions, so each
 * test starts with them held. One test denies all-files access again to drive the partial-grant
 * path. Most checks read the started-activity queue: getNextStartedActivity removes the intent it
 * returns, while peekNextStartedActivity leaves it there.
 */
package com.zaltemex.work.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.start.AdvertisingActivity;
import com.zaltemex.work.support.CacheHelper;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.app.SplashActivityNew;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: the launch and its agreement, the ad page, the main screen and its app links, the version update. */
@RunWith(MallTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test so the start-up flows find these permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    @Test
    public void firstLaunchAgreementThenFlashAdThenMain() throws Exception {
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        // On a first launch the splash shows the agreement before anything else.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // the flash ad of /ad/flash is kept for the ad page
        Flow.until("the flash ad", () -> UserUtils.getSplash(app).contains("/img/"));

        // Agreeing moves on to the ad page.
        agreement.findViewById(R.id.pop_dialog_fix).performClick();
        Flow.until("the ad page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity ad = Flow.next();
        assertTrue(ad instanceof AdvertisingActivity);
        // The status flag is now stored as false; the default true would come back only if nothing
        // were saved.
        assertFalse((Boolean) SharedPreferencesUtils.getStatus(app, "status", true));

        // Skipping the ad goes straight to the main screen.
        ad.findViewById(R.id.ll_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPartialGrantAsksOnceAndSendsTheDeniedRestToTheSettingsPage() throws Exception {
        // Revoked so the splash screen finds it missing and asks for it.
        shadowOf(app).denyPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_dialog_fix).performClick();
        Flow.settle(100);
        // the system's permission screen answers: the first granted, the second denied
        Intent asked = shadowOf(splash).getNextStartedActivityForResult().intent;
        shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        Flow.settle(100);
        // The denied permission sends the user to this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
        // The permission request is not repeated, so nothing else waits in the queue.
        assertNull("asked again", shadowOf(splash).getNextStartedActivityForResult());
    }

    @Test
    public void agreementLinksOpenTheServiceAgreementAndThePrivacyPolicy() throws Exception {
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        TextView body = ShadowDialog.getLatestDialog().findViewById(R.id.pop_dialog_txt);
        Spanned text = (Spanned) body.getText();
        // each link's words and the page a tap on them opens
        Map<String, String> pages = new HashMap<>();
        // Taps each clickable span in the agreement text and records the url of the page it starts
        // under the span's own words.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(body);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(TitleWebViewActivity.class.getName(), page.getComponent().getClassName());
            pages.put(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(), page.getStringExtra("url"));
        }
        // Exactly two links, keyed by their words.
        assertEquals(2, pages.size());
        assertEquals("http://h5.service.example/serviceAgreement/fw.html", pages.get("《服务协议》"));
        assertEquals("http://h5.service.example/serviceAgreement/ys.html", pages.get("《隐私政策》"));
    }

    @Test
    public void appLinkOpensTheTabItNames() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jcmh5://h5.webapp.example/classes"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest's intent filter sends
        // this link to MainActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // Started with the resolved class set, as the system would deliver the link.
        MainActivity main = (MainActivity) Flow.start(link.setClassName(app, target.activityInfo.name));
        // The classes path selects page 1 of the main pager, the same page the classify tab shows.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void mainShowsPopupAdAndCartTabAsksForLogin() throws Exception {
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        // Waits for the popup ad the main screen shows after it starts.
        Flow.until("the popup ad", () -> main.getmCommonPopupWindow() != null && main.getmCommonPopupWindow().isShowing());

        BottomNavigationView tabs = main.findViewById(R.id.bv_home_navigation);
        // The classify tab is page 1.
        tabs.setSelectedItemId(R.id.menu_classify);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        tabs.setSelectedItemId(R.id.menu_shope);
        // Logged out, the cart tab asks for login and expects a result back.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void cartTabFromTheProductPageWhileLoggedOutStaysHomeAndAsksForLogin() throws Exception {
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 3));
        // Opened on index 3 while logged out, the main screen stays on the home page and tab.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(R.id.menu_home, ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).getSelectedItemId());
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void newerVersionDownloadsTheApk() throws Exception {
        Flow.start(MainActivity.newInstance(app, 0));
        Flow.until("the update dialog", () -> Flow.dialogWith(R.id.tv_version) != null);
        Dialog update = Flow.dialogWith(R.id.tv_version);
        // The server offers a newer version, shown as V4.3.0.
        assertEquals("V4.3.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());

        // The right button starts the download, and the install button appears once it ends.
        update.findViewById(R.id.tv_right).performClick();
        Flow.until("the install button", () -> update.findViewById(R.id.layout_install).isShown());
        File[] apks = new File(CacheHelper.getCacheApkPath()).listFiles();
        // The cache folder holds exactly one file, and it is not empty.
        assertEquals(1, apks.length);
        assertTrue(apks[0].length() > 0);
        // the installer gets the apk through the app's FileProvider, as Android 7+ requires
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
