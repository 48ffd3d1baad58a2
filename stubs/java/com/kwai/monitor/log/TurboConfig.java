/*
 * Stand-in for com.kwai.monitor.log.TurboConfig (Kuaishou monitor SDK, not served by any
 * registry). The stand-in agent reports nothing, so the settings have no effect.
 */
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {

    private TurboConfig() {
    }

    public static class TurboConfigBuilder {

        private TurboConfigBuilder() {
        }

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig();
        }
    }
}
