/*
 * Stand-in for com.kwai.monitor.log.TurboAgent (Kuaishou monitor SDK, not served by any registry):
 * reports no event. No device OAID can be read here, so registering an OAID listener fails.
 */
package com.kwai.monitor.log;

import android.content.Context;

public final class TurboAgent {

    private TurboAgent() {
    }

    public static void init(TurboConfig config) {
    }

    /** Throws: there is no OAID provider, so the listener could never be called. */
    public static void registerOAIDListener(Context context, OAIDListener listener) {
        throw new UnsupportedOperationException("OAID is not available");
    }

    public static void onAppActive() {
    }

    public static void onRegister() {
    }

    public static void onAffairFinish() {
    }

    public static void onPay(double amount) {
    }
}
