/*
 * Stand-in for com.bytedance.applog.InitConfig (ByteDance AppLog SDK, not served by any registry).
 * The stand-in reports nothing, so the settings have no effect.
 */
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }
}
