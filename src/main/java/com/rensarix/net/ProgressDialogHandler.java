/*
 * Manages one shared loading dialog for network calls, shown or dismissed by direct calls or by
 * SHOW_PROGRESS_DIALOG and DISMISS_PROGRESS_DIALOG messages to this Handler. The constructor
 * creates the static dialog if none exists, from a weakly held context, and applies this handler's
 * cancelable flag. When cancelable, a cancel clears the shared dialog and tells the listener to
 * abort. Dismissing and onDestroy both null the shared reference, so the next handler builds a
 * fresh dialog.
 */
package com.rensarix.net;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rensarix.net.interfaces.ProgressCancelListener;

import java.lang.ref.WeakReference;

public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;
    /**
     * Static, so all handlers share one dialog. A new handler reuses a dialog built with an
     * earlier handler's context until dismissProgressDialog, a cancel or onDestroy clears it.
     */
    public static LoadingDialog mLoadingDialog;
    /**
     * Held weakly, so get() can return null once the context is collected; onDestroy also clears
     * it.
     */
    private final WeakReference<Context> mContextWeakReference;
    private ProgressCancelListener mProgressCancelListener;
    private boolean mCancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        mContextWeakReference = new WeakReference<>(context);
        mProgressCancelListener = listener;
        mCancelable = cancelable;
        initProgressDialog();
    }

    private void initProgressDialog() {
        // Failures while building or configuring the dialog are printed and swallowed, which can
        // leave mLoadingDialog null; showProgressDialog checks for that.
        try {
            if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mContextWeakReference.get());
            // A reused dialog takes the cancelable flag of the newest handler.
            mLoadingDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The static field is cleared only while it still points at the cancelled
                        // dialog, so a newer dialog is kept.
                        if (mLoadingDialog == dialog) mLoadingDialog = null;
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {
        Log.d("LoadingHandler", "showProgressDialog / currentThread: " + Thread.currentThread().getName());
        // Skips when there is no dialog or it is already visible, so repeated show calls do not
        // stack.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void dismissProgressDialog() {
        Log.d("LoadingHandler", "dismissProgressDialog / currentThread: " + Thread.currentThread().getName());
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so after a dismiss the next handler
            // builds its own dialog.
            mLoadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                showProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    public void onDestroy() {
        if (mContextWeakReference != null) mContextWeakReference.clear();
        // This drops the shared dialog without dismissing it.
        mLoadingDialog = null;
        mProgressCancelListener = null;
    }
}
