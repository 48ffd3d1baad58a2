/*
 * Reacts to API errors carrying the unverified-user code (401): it logs the user out, shows the
 * error message, opens the login screen, then tags the error processed and forwards it to the
 * listener.
 */
package com.zaltemex.work.support.intercept;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.support.net.ResponseCode;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.utils.UserUtils;
import com.rensarix.net.exception.ApiException;
import com.rensarix.net.interfaces.OnExceptionListener;

/**
 *@function:
 * 用户信息
 */
public class UserStateInterceptor extends BaseExceptionInterceptor {

    @Override
    public boolean onException(Activity activity, Throwable t, OnExceptionListener l) {
        if (t instanceof ApiException) {
            ApiException error = (ApiException) t;
            if (error.getCode() == ResponseCode.CODE_USER_UNVERIFIED) {
                userUnverified(activity, error);
                transmitException(error, l);
            }
        }
        // Returns false in every case, even after a 401 was handled and forwarded.
        return false;
    }

    /**
     * 用户身份验证失败, 即用户登录 token 失效
     */
    private void userUnverified(Activity activity, ApiException error) {
        // With a null activity the logout, toast and navigation are skipped, but onException still
        // tags and forwards the error.
        if (activity != null ) {
            UserUtils.logOut(activity);
            ToastUtils.show(error.getMessage());
            activity.startActivity(LoginActivity.newInstance(activity));
        }
    }
}
