/*
 * Stand-in for com.umeng.message.tag.TagManager (Umeng push SDK; the served one needs absent
 * libraries): there is no push service, so no tag is added and each request reports failure.
 */
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        if (callBack != null) {
            callBack.onMessage(false, new ITagManager.Result("fail", "not sent: no push service", 0));
        }
    }
}
