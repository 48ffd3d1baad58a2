/*
 * One-method callback run when a loading indicator is cancelled.
 */
package com.rensarix.net.interfaces;

/**
 * 加载框取消回调
 */
public interface ProgressCancelListener {

    void onCancelProgress();
}
