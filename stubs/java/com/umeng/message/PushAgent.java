/*
 * Stand-in for com.umeng.message.PushAgent (Umeng push SDK; the served one needs absent
 * libraries): there is no push service, so nothing is registered and each request reports failure.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public final class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();
    private final TagManager mTagManager = new TagManager();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "not sent: no push service");
        }
    }

    public TagManager getTagManager() {
        return mTagManager;
    }
}
