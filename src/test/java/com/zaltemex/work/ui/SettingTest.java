/*
 * Checks the settings reached from the main screen's tab 4: the cache size and clearing, account
 * erase, and the about page's version text. Before each test a user logs in through Api, and the
 * main screen opens on that tab with time to settle.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.support.CacheHelper;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.other.SettingActivity;
import com.zaltemex.work.ui.activity.user.AboutActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: settings (cache, account erase) and the about page, from the My tab. */
@RunWith(MallTestRunner.class)
public class SettingTest {
    private Application app;
    private String token;
    private Activity main;

    @Before
    public void openMyTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Kept so the server can be asked about this user after the account is erased.
        token = Api.login(app);
        main = Flow.start(MainActivity.newInstance(app, 4));
        Flow.settle(200);
    }

    @Test
    public void settingsClearTheCacheAndEraseTheAccount() throws Exception {
        File apk = new File(CacheHelper.getCacheApkPath(), "old.apk");
        apk.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            // 3 × 512 × 1024 = 1,572,864 bytes, which is 1.5 × 1024 × 1024, so the settings page
            // must show 1.50MB.
            f.setLength(3 * 512 * 1024);
        }
        main.findViewById(R.id.ll_more).performClick();
        Activity setting = Flow.next();
        assertTrue(setting instanceof SettingActivity);
        TextView cache = setting.findViewById(R.id.tv_setting_cache);
        assertEquals("1.50MB", cache.getText().toString());
        setting.findViewById(R.id.ll_setting_cache).performClick();
        // Clearing shows 0M and deletes the apk from the cache folder.
        assertEquals("0M", cache.getText().toString());
        assertFalse(apk.exists());

        setting.findViewById(R.id.tv_setting_erase).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Finds the dialog's confirm button by its text by walking the dialog's views.
        click(ask.getWindow().getDecorView(), "确定");
        Flow.until("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.getToken(app));
        // After erasing, the local token is empty and the server answers 401 for the old one.
        assertEquals(401, Api.get("/user", "token", token).get("status").getAsInt());
    }

    @Test
    public void aboutShowsTheVersionAndChannel() throws Exception {
        main.findViewById(R.id.my_about_line).performClick();
        Activity about = Flow.next();
        assertTrue(about instanceof AboutActivity);
        // The version and channel are joined by a dash.
        assertEquals("4.2.3—common", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    /** Clicks the view in the tree that shows this text. */
    private static boolean click(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as well as a
        // plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // performClick returns true only when a click listener ran, so a matching label
            // without one lets the search go on to later views.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // Children are tried depth-first in order, and the first match whose click is handled ends
        // the search.
        return false;
    }
}
