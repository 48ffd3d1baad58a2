/*
 * Shows an about screen with a back row that closes the activity and a text view showing the app's
 * version name followed by "—common". It creates no presenter, and its initData and getError
 * callbacks do nothing.
 */
package com.zaltemex.work.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.utils.Utils;
import com.rensarix.gear.base.mvp.MvpPresenter;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.about_back)
    LinearLayout aboutBack;
    @BindView(R.id.about_version)
    TextView aboutVersion;

    /**
     * Only builds the Intent; the caller must start it.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public String getActivityTitleName() {
        return "关于我们";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created because this screen makes no requests.
        return null;
    }

    @Override
    protected void initView() {
        // For example, a version name of 2.1 is shown as "2.1—common".
        aboutVersion.setText(Utils.getVersionName(getContext()) + "—common");

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.about_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }
}
