/*
 * Launch screen that stores the screen size in MMKV and asks the presenter for splash data. It
 * then either shows an agreement dialog or, after a one-second timer, requests phone-state and
 * storage permissions, depending on sp.getStatus. Accepting the dialog leads to the same
 * permission request through SureClick. A full grant or an ordinary denial ends in initXp, which
 * clears the "status" preference and posts a start log. It then opens the advertising page when a
 * splash value is stored, or the main page otherwise, and finishes. A permanent denial instead
 * opens the permission settings page, sets "status" to true and stays on this screen.
 */
package com.zaltemex.work.ui.activity.app;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.interfaces.SplashView;
import com.zaltemex.work.mvp.presenter.SplashPresent;
import com.zaltemex.work.start.AdvertisingActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.widget.AgreementDialog;
import com.telsario.common.ComStringUtils;
import com.telsario.common.MMKVUtils;
import com.telsario.common.ComScreenUitls;
import com.rensarix.widget.dialog.DialogItemClickListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivityNew extends BaseActivity<SplashPresent> implements DialogItemClickListener, SplashView, CancelAdapt {
    private XXPermissions mXxPermissions;
    /**
     * Instance used only to read the status flag; writes go through the static setStatus in
     * setData.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    private void setData(boolean status) {
        SharedPreferencesUtils.setStatus(SplashActivityNew.this, "status", status);
    }

    /**
     * 跳转广告页（有广告时）或首页
     */
    public void initXp() {
        setData(false);
        SLSPostManger.postAPPStartLog();
        // A non-empty stored splash value selects the advertising page with a fade transition; a
        // null or empty value goes straight to MainActivity with argument 0.
        if (!ComStringUtils.isNullString(UserUtils.getSplash(getContext()))) {
            startActivity(AdvertisingActivity.newInstate(getContext()));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        } else
            startActivity(MainActivity.newInstance(getBaseContext(), 0));
        // finish is overridden below, so this also applies the fade animation.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        MMKVUtils.getMMkvInstant().getMMkV().putInt("screen_width", ComScreenUitls.Companion.getScreenWidth(this));
        MMKVUtils.getMMkvInstant().getMMkV().putInt("screen_height", ComScreenUitls.Companion.getScreenHeight(this));
        if (!sp.getStatus(SplashActivityNew.this)) {
            // The task runs on the Timer's own background thread, not the main thread, one second
            // (1000 ms) after scheduling.
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    isHasPermission();
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 1000);
        } else {
            AgreementDialog dialog = new AgreementDialog(SplashActivityNew.this, this);
            dialog.setDialogListenter(SplashActivityNew.this);
            dialog.show();
        }
        // Runs at once in both branches, without waiting for the timer or the dialog.
        getPresenter().getFlashData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected SplashPresent initPresenter() {
        return new SplashPresent(this, this);
    }

    @Override
    public String getActivityTitleName() {
        return "启动页面";
    }

    public void requestPermission() {
        // Both permissions are asked for together; a denial of either goes to noPermission.
        XXPermissions.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant is left to noPermission, which gets the denied rest.
                        if (all) {
                            initXp();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true the toast reports a permanent refusal, the system
                        // permission page is opened for the denied list, and the activity stays
                        // open without navigating.
                        if (quick) {
                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                            XXPermissions.startPermissionActivity(SplashActivityNew.this, denied);
                            setData(true);

                        } else {
                            // Any other denial still moves on through initXp, so the app continues
                            // without the permissions.
                            ToastUtils.show("获取权限失败");
                            initXp();
                        }

                    }
                });

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one in initXp, so leaving this screen always
        // fades.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void SureClick() {
        isHasPermission();
    }

    @Override
    public void CancleClick() {


    }

    public void isHasPermission() {
        requestPermission();
    }

    @Override
    public void getError(Throwable e) {

    }
}
