/*
 * Shows the cache size, clears the cache on tap and reads the size again, and asks
 * SettingPresenter to erase the account once the user confirms in a TipsDialog. When the presenter
 * answers through userEraseResult, the page logs out, opens LoginActivity and finishes itself.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.interfaces.presenterView;
import com.zaltemex.work.mvp.presenter.SettingPresenter;
import com.zaltemex.work.support.CacheHelper;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.widget.TipsDialog;

/**
 * Settings: cache size with a row that clears it, and erasing the account after a confirmation.
 * An erased account is logged out and the login screen opens, as on a 401.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements presenterView {
    private TextView mTvCache;
    private TipsDialog mTipsDialog;

    public Intent newInstance(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public String getActivityTitleName() {
        return "设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        mTvCache = findViewById(R.id.tv_setting_cache);
        // The size is read here and after each clear; it is not refreshed at any other time.
        mTvCache.setText(CacheHelper.getCacheSize());
        findViewById(R.id.ll_setting_cache).setOnClickListener(v -> {
            CacheHelper.clearCache();
            mTvCache.setText(CacheHelper.getCacheSize());
            toast("缓存已清除");
        });
        findViewById(R.id.tv_setting_erase).setOnClickListener(v -> showEraseDialog());
    }

    private void showEraseDialog() {
        // A new dialog is built on each tap and kept in mTipsDialog so that both listener methods
        // can dismiss it.
        mTipsDialog = new TipsDialog(this, new TipsDialog.TipsItemClickListener() {
            @Override
            public void onCancleListener() {
                mTipsDialog.dismiss();
            }

            @Override
            public void onSureListener() {
                mTipsDialog.dismiss();
                // The erase request starts only on confirm; cancel just closes the dialog.
                getPresenter().userErase();
            }
        });
        mTipsDialog.setContentText("注销后账号的所有信息将被删除且无法恢复，确定注销账号吗？");
        mTipsDialog.show();
    }

    @Override
    public void userEraseResult(Object datas) {
        // Clears the login state through UserUtils before opening LoginActivity, and finish keeps
        // back from returning to the settings of the erased account.
        UserUtils.logOut(getContext());
        startActivity(LoginActivity.newInstance(getContext()));
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }
}
