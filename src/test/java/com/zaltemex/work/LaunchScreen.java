package com.zaltemex.work;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the manifest's launcher activity under Robolectric, the
 * app's host here, and prints what each screen shows (the visible views' texts), saving a PNG of
 * it under target/screens. Where the first launch shows the agreement, it taps "agree" as a user
 * would and follows the app to the next screen. Not a test: surefire runs it only when named.
 */
@RunWith(MallTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user grants what the launcher asks for (READ_PHONE_STATE, storage).
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.MANAGE_EXTERNAL_STORAGE");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        for (int screen = 1; activity != null && screen <= 4; screen++) {
            Flow.settle(3000);
            show(screen, activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View agree = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.pop_dialog_fix) : null;
            if (agree != null) {
                System.out.println("== the user taps \"" + text(agree) + "\"");
                agree.performClick();
                Flow.settle(3000);
            }
            // the next screen, if the app opens one within six seconds (the ad page counts down five)
            Intent next = null;
            for (long end = System.currentTimeMillis() + 6000; next == null && System.currentTimeMillis() < end; ) {
                Flow.settle(100);
                next = shadowOf(app).getNextStartedActivity();
            }
            activity = next == null ? null : Flow.start(next);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        save(activity.getWindow().getDecorView(), "screen-" + screen);
        int layer = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog on top:");
                print(dialog.getWindow().getDecorView());
                save(dialog.getWindow().getDecorView(), "screen-" + screen + "-top-" + ++layer);
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("-- popup window on top:");
            print(popup.getContentView());
            save(popup.getContentView(), "screen-" + screen + "-top-" + ++layer);
        }
    }

    private static void save(View root, String name) throws Exception {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("-- saved " + file.getPath());
        }
    }

    private static void print(View view) {
        // views on the ViewPager's other pages are laid out off screen
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        String text = text(view);
        if (!text.isEmpty()) System.out.println("  " + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    private static String text(View view) {
        if (!(view instanceof TextView)) return "";
        CharSequence text = ((TextView) view).getText();
        return text == null ? "" : text.toString().trim();
    }
}
