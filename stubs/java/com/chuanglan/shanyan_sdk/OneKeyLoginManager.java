/*
 * Stand-in for com.chuanglan.shanyan_sdk.OneKeyLoginManager (ShanYan one-key login SDK, not served
 * by any registry): one-key login is not available here, so no page opens and every request is
 * reported as failed.
 */
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {

    /** Status for "the login page could not be opened" (1000 would mean it opened). */
    private static final int CODE_NOT_AVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** Reports the failure to openListener; loginListener is never called as no page opens. */
    public void openLoginAuth(boolean finishFlag, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, "one-key login is not available");
    }

    public void finishAuthActivity() {
    }

    public void unregisterOnClickPrivacyListener() {
    }

    public void removeAllListener() {
    }
}
