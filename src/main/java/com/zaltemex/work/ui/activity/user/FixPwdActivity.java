/*
 * A password-change form with fields for the old password, the new password and the new password
 * repeated. Tapping the button checks them in order and, if every check passes, sends the token
 * and all three values through the presenter's fIxPwd. The first failed check shows a toast and
 * stops. The presenter reports success through getData, which closes the screen; the other
 * UserView callbacks do nothing.
 */
package com.zaltemex.work.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.zaltemex.work.mvp.interfaces.UserView;
import com.zaltemex.work.mvp.presenter.LoginPresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;

public class FixPwdActivity extends BaseActivity<LoginPresent> implements UserView {


    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.fix_old_pwd)
    EditText fixOldPwd;
    @BindView(R.id.fix_xin_pwd)
    EditText fixXinPwd;
    @BindView(R.id.fix_again_pwd)
    EditText fixAgainPwd;
    @BindView(R.id.fixpwd_btn)
    Button fixpwdBtn;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    public static Intent newInstance(Activity activity) {
        return new Intent(activity, FixPwdActivity.class);
    }

    @Override
    public String getActivityTitleName() {
        return "修改密码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_pwd;
    }


    @Override
    protected void initView() {
        Titlebar.setTitle("修改密码");


    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresent initPresenter() {
        return new LoginPresent(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fixpwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fixpwd_btn:
                if (TextUtils.isEmpty(fixOldPwd.getText().toString())) {
                    ToastUtils.show("请输入您的原始密码");
                    return;
                }
                if (TextUtils.isEmpty(fixXinPwd.getText().toString())) {
                    ToastUtils.show("请输入您的新密码");
                    return;
                }
                if (TextUtils.isEmpty(fixAgainPwd.getText().toString())) {
                    ToastUtils.show("请再次输入您新的密码");
                    return;
                }
                // The comparison is exact and untrimmed, so "abc123 " and "abc123" do not match.
                if (!fixXinPwd.getText().toString().equals(fixAgainPwd.getText().toString())) {
                    ToastUtils.show("两次输入的密码不匹配");
                    return;
                }
                // The length is measured after trimming and only once the two entries match. For
                // example, " 12345 " trims to 5 characters and is rejected.
                if (fixXinPwd.getText().toString().trim().length()<6){
                    ToastUtils.show("密码不能小于6位数");
                    return;
                }
                // The values are sent untrimmed, exactly as typed.
                getPresenter().fIxPwd(sp.getToken(getContext()), fixOldPwd.getText().toString(), fixXinPwd.getText().toString(), fixAgainPwd.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserData(UsearDataBean data) {

    }

    @Override
    public void getData(Object data) {
   // Any reply from the presenter counts as success and closes the screen.
   finish();
    }

    /**
     * Errors are ignored; the form stays open with its input intact.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void Succed() {

    }

    @Override
    public void getYzm(String data) {

    }
}
