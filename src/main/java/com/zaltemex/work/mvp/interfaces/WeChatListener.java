/*
 * Success and failure callbacks, each handed the WeChat SDK's BaseResp.
 */
package com.zaltemex.work.mvp.interfaces;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WeChatListener {

    void onSuccess(BaseResp data);

    void onFail(BaseResp data);


}
