/*
 * Stand-in for com.hjq.permissions.XXPermissions (XXPermissions library, old API, not served by any
 * registry): checks the permissions, asks for the missing ones through a headless fragment and
 * reports the outcome on the main thread.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks each requested permission, calls back at once when none is missing, and otherwise adds a
 * headless fragment that asks for all of them and reports the granted and denied lists. Unlike the
 * library, special permissions such as installing packages or drawing over other apps get no
 * settings page here: every permission goes through the ordinary runtime request.
 */
public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(final OnPermission callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                if (split(mActivity, mPermissions).get(1).isEmpty()) {
                    callback.hasPermission(new ArrayList<>(mPermissions), true);
                    return;
                }
                PermissionFragment fragment = new PermissionFragment();
                fragment.mPermissions = mPermissions.toArray(new String[0]);
                fragment.mCallback = callback;
                ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
            }
        });
    }

    /** Opens the system settings page of this app. */
    public static void startPermissionActivity(Context context, List<String> denied) {
        // The denied list is ignored, so this always opens the app's details page, where the
        // library picks a settings page to suit the permissions in the list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Returns [granted, denied]. */
    private static List<List<String>> split(Context context, List<String> permissions) {
        List<List<String>> result = new ArrayList<>();
        result.add(new ArrayList<String>());
        result.add(new ArrayList<String>());
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
            result.get(granted ? 0 : 1).add(permission);
        }
        return result;
    }

    /** Asks for the permissions once, reports the outcome and removes itself. */
    public static final class PermissionFragment extends Fragment {

        String[] mPermissions;
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // Recreated by the system: the caller is gone.
                remove();
            } else {
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            Activity activity = requireActivity();
            List<List<String>> split = split(activity, Arrays.asList(mPermissions));
            List<String> granted = split.get(0);
            List<String> denied = split.get(1);
            OnPermission callback = mCallback;
            mCallback = null;
            remove();
            if (denied.isEmpty()) {
                callback.hasPermission(granted, true);
                return;
            }
            boolean quick = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    quick = true;
                }
            }
            callback.noPermission(denied, quick);
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, false);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
