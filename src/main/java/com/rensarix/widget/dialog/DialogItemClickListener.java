/*
 * Callback a dialog calls with the user's confirm or cancel choice.
 */
package com.rensarix.widget.dialog;

/**
 * 对话框确定/取消回调
 */
public interface DialogItemClickListener {

    void SureClick();

    void CancleClick();
}
