package com.zaltemex.work.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: the launch, the ad page, the main screen and the version update. */
@RunWith(MallTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    @Test
    public void firstLaunchAgreementThenFlashAdThenMain() throws Exception {
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // the flash ad of /ad/flash is kept for the ad page
        Flow.until("the flash ad", () -> UserUtils.getSplash(app).contains("/img/"));

        agreement.findViewById(R.id.pop_dialog_fix).performClick();
        Flow.until("the ad page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity ad = Flow.next();
        assertTrue(ad instanceof AdvertisingActivity);
        assertFalse((Boolean) SharedPreferencesUtils.getStatus(app, "status", true));

        ad.findViewById(R.id.ll_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsPopupAdAndCartTabAsksForLogin() throws Exception {
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        Flow.until("the popup ad", () -> main.getmCommonPopupWindow() != null && main.getmCommonPopupWindow().isShowing());

        BottomNavigationView tabs = main.findViewById(R.id.bv_home_navigation);
        tabs.setSelectedItemId(R.id.menu_classify);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        tabs.setSelectedItemId(R.id.menu_shope);
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void newerVersionDownloadsTheApk() throws Exception {
        Flow.start(MainActivity.newInstance(app, 0));
        Flow.until("the update dialog", () -> Flow.dialogWith(R.id.tv_version) != null);
        Dialog update = Flow.dialogWith(R.id.tv_version);
        assertEquals("V4.3.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());

        update.findViewById(R.id.tv_right).performClick();
        Flow.until("the install button", () -> update.findViewById(R.id.layout_install).isShown());
        File[] apks = new File(CacheHelper.getCacheApkPath()).listFiles();
        assertEquals(1, apks.length);
        assertTrue(apks[0].length() > 0);
    }
}
