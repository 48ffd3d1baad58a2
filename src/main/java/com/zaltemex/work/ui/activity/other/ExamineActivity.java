/*
 * Shows a fixed screen from activity_examine with no presenter and no data loading. The back area
 * and the button both simply finish the activity. Their clicks reach onViewClicked through
 * listeners attached by the generated binding.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 等待审核
 */
public class ExamineActivity extends BaseActivity {

    @BindView(R.id.examine_back)
    LinearLayout examineBack;
    @BindView(R.id.examine_center)
    TextView examineCenter;
    @BindView(R.id.examine_btn)
    Button examineBtn;
    @BindView(R.id.examine_line)
    LinearLayout line;

    /**
     * Builds a plain launch intent with no extras, because this screen reads none.
     */
    public static Intent newInstate(Context context){
        return new Intent(context,ExamineActivity.class);
    }
    @Override
    public String getActivityTitleName() {
        return "等待审核";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.examine_back, R.id.examine_btn})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the two ids wired up in the binding arrive
        // here, and both end in finish().
        switch (view.getId()) {
            case R.id.examine_back:
                finish();
                break;
            case R.id.examine_btn:
                finish();
                break;
        }
    }
}
