/*
 * Tracks which activities are started and resumed to decide when the app moves between background
 * and foreground, and sends page and app-exit analytics events along the way. onActivityStarted
 * and onActivityStopped keep a count of started activities; when the count drops to zero in
 * onActivityStopped, the app is treated as backgrounded, today's run time is computed and an exit
 * event is posted. onActivityResumed posts a page-begin event and stores a start time per activity
 * class, which onActivityStopped subtracts to get that page's run time. onActivityPaused records
 * the paused activity so that addAppUseReduceTimeIfNeeded, called on resume and on stop, can add
 * pauses longer than one second to appUseReduceTime.
 */
package com.zaltemex.work.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.zaltemex.work.utils.slslog.PostSLSManger;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.telsario.common.AppActivityManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ActivityLifeCycle
 * description: 生命周期管理
 */
public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Goes up in onActivityStarted and down in onActivityStopped; a start right after a
     * configuration-change stop is not counted, because that stop returned early without
     * decrementing.
     */
    private int foregroundActivityCount = 0;
    /**
     * One flag for the whole app, not one per activity: set by a configuration-change stop and
     * cleared by the next onActivityStarted.
     */
    private boolean isChangingConfigActivity = false;
    /**
     * Set on a start while in the background; it becomes isForegroundNow only when a later resume
     * finds the screen interactive.
     */
    private boolean willSwitchToForeground = false;
    private boolean isForegroundNow = false;
    /**
     * Total milliseconds of pause gaps longer than one second for the same activity instance; here
     * it is only logged.
     */
    private long appUseReduceTime = 0;
    private long appStartTime = 0;
    private long runTimeThisDay = 0;
    /**
     * Written on resume, on a start while already in the foreground, and on the switch to
     * background.
     */
    public static long lastCheckTime = 0;

    private long appActivityRunningStartTime = 0;
    /**
     * Keyed by local class name, so two live instances of one class share an entry and the later
     * resume overwrites the earlier time.
     */
    private Map<String, Long> mActivityRunningMap = new HashMap<>();

    //上一个执行onPause的Activity信息
    private int lastPausedActivityHashCode;
    private String lastPausedActivityName;
    private long lastPausedTime;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtil.d("onActivityCreated" + activity.getLocalClassName());
        AppActivityManager.getScreenManager().addActivity(activity);
    }

    private void postPageBeginLog(Activity activity) {
        String pageName = null;
        // postPageBegin picks among the intent data, the url extra and the title extra to decide
        // what the page-begin event contains.
        String title = activity.getIntent().getStringExtra("title");
        String url = activity.getIntent().getStringExtra("url");
        Uri uri = activity.getIntent().getData();
        pageName = getActivityTitleName(activity);
        if ("主界面".equals(pageName)){//当打开主界面时，添加进入app.home
            SLSLocationTagManager.getLocationManager().addLocationList("app.home");
        }

        PostSLSManger.postPageBegin(uri,pageName, title, url);
    }

    private String getActivityTitleName(Activity activity) {
        String name = "";
        try {
            // getMethod finds only public methods, inherited ones included; if the lookup or call
            // fails, the fallback text set in the catch blocks is returned.
            Method method = activity.getClass().getMethod("getActivityTitleName", new Class<?>[0]);
            method.setAccessible(true);
            name = (String) method.invoke(activity, new Object[0]);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            name = "无法获取";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            name = "无法获取";
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            name = "无法获取";
        }

        return name;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.d("onActivityStarted " + getActivityName(activity) + " " + foregroundActivityCount);
        // Starting from the background restarts appStartTime; a start while already in the
        // foreground only refreshes runTimeThisDay.
        if (foregroundActivityCount == 0 || !isForegroundNow) {
            willSwitchToForeground = true;
            appStartTime = System.currentTimeMillis();
        } else {
            runTimeThisDay = System.currentTimeMillis() - appStartTime;
            lastCheckTime = System.currentTimeMillis();

        }

        // Returning before the increment keeps the count unchanged across a rotation, since the
        // matching stop did not decrement.
        if (isChangingConfigActivity) {
            isChangingConfigActivity = false;
            return;
        }

        foregroundActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.d("onActivityResumed" + getActivityName(activity));
        postPageBeginLog(activity);
        lastCheckTime = System.currentTimeMillis();
        // Read back in onActivityStopped to compute how long this page was shown.
        mActivityRunningMap.put(activity.getLocalClassName(), System.currentTimeMillis());
        LogUtil.d("runtime---->" + activity.toString() + "---start-------" + System.currentTimeMillis());

        // Also clears the last-paused record, whether or not any time was added.
        addAppUseReduceTimeIfNeeded(activity);

        if (willSwitchToForeground && isInteractive(activity)) {
            isForegroundNow = true;
            LogUtil.d("switch to foreground");
        }

        if (isForegroundNow) {
            willSwitchToForeground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.d("onActivityPaused" + getActivityName(activity));
        lastPausedActivityName = getActivityName(activity);
        lastPausedActivityHashCode = activity.hashCode();
        lastPausedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.d("onActivityStopped" + getActivityName(activity));
        // Runs before the configuration check, so the pause record is cleared on every stop.
        addAppUseReduceTimeIfNeeded(activity);

        // Configuration changes post no page-end event and leave the count unchanged.
        if (activity.isChangingConfigurations()) {
            isChangingConfigActivity = true;
            return;
        }
        // Milliseconds since this class's last resume; for example, resumed at 10,000 and stopped
        // at 25,000 gives 15,000.
        appActivityRunningStartTime = System.currentTimeMillis() - mActivityRunningMap.get(activity.getLocalClassName());
        LogUtil.d("runtime---->" + activity.toString() + "-------" + appActivityRunningStartTime);
        PostSLSManger.postPageEnd(appActivityRunningStartTime);
        foregroundActivityCount--;
        if (foregroundActivityCount == 0) {
            isForegroundNow = false;
            LogUtil.d("switch to background (reduce time[" + appUseReduceTime + "])");

            // If the app came forward before today's midnight, only time since midnight counts;
            // started 23:30 yesterday and stopped 00:20 gives 20 minutes.
            if (getTodayStartTime() > appStartTime) {
                runTimeThisDay = System.currentTimeMillis() - getTodayStartTime();
            } else {
                runTimeThisDay = System.currentTimeMillis() - appStartTime;
            }
            lastCheckTime = System.currentTimeMillis();
            SLSLocationTagManager.getLocationManager().addLocationList("app.exit");
            PostSLSManger.postAppExit(runTimeThisDay);
            LogUtil.d("run time  :" + runTimeThisDay);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUtil.d("onActivitySaveInstanceState" + getActivityName(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.d("onActivityDestroyed" + getActivityName(activity));
    }

    private void addAppUseReduceTimeIfNeeded(Activity activity) {
        // Counts only when the same class and hashCode that last paused come back; paused at 5,000
        // and resumed at 7,500 adds 2,500, while resumed at 5,800 adds nothing.
        if (getActivityName(activity).equals(lastPausedActivityName) && activity.hashCode() == lastPausedActivityHashCode) {
            long now = System.currentTimeMillis();

            if (now - lastPausedTime > 1000) {
                appUseReduceTime += (now - lastPausedTime);
            }
        }

        // Reset so that a single pause gap is never counted twice.
        lastPausedActivityHashCode = -1;
        lastPausedActivityName = null;
        lastPausedTime = 0;
    }

    private boolean isInteractive(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive needs API 20; older devices fall back to isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return powerManager.isInteractive();
        } else {
            return powerManager.isScreenOn();
        }
    }

    private String getActivityName(Activity activity) {
        // Canonical name, unlike the local class name used as the key in mActivityRunningMap.
        return activity.getClass().getCanonicalName();
    }

    private long getTodayStartTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        // Milliseconds are never set to zero above, so integer division then multiplication drops
        // them; 1,700,000,000,123 becomes 1,700,000,000,000.
        long startTime = todayStart.getTimeInMillis() / 1000 * 1000;   // ms
        return startTime;
    }
}
