/*
 * Stand-in for com.kwai.monitor.log.OAIDListener (Kuaishou monitor SDK, not served by any
 * registry).
 */
package com.kwai.monitor.log;

public interface OAIDListener {

    void OnOAIDValid(String oaid);
}
