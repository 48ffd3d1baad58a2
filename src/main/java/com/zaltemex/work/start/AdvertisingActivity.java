/*
 * Shows a full-screen splash ad with a countdown, then opens MainActivity. initView starts a
 * once-per-second Handler loop that counts time down and calls jumpActivity when it runs out.
 * Tapping the skip area jumps at once, tapping the image stops the loop and opens the stored link,
 * and an OutBeanEvent also leaves. Each exit path calls stopHandler first so no queued tick can
 * start MainActivity a second time.
 */
package com.zaltemex.work.start;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.OutBeanEvent;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.utils.JumpWebActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;

public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_advertising)
    ImageView mIvAdvertising;
    private CountDownTimer mTimer;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, AdvertisingActivity.class);
        return intent;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The first tick arrives one second after setup, so the label is written here to show the
        // full count immediately.
        handler.sendEmptyMessageDelayed(0, 1000);
        String image = UserUtils.getSplash(this);
        mTvTime.setText(time + " | 跳过");
        ViewGroup.LayoutParams layoutParams = mIvAdvertising.getLayoutParams();
        // -1 is MATCH_PARENT, so the image fills its parent in both directions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        mIvAdvertising.setLayoutParams(layoutParams);
        // A stored flag picks the scale type: true stretches the image to fill (FIT_XY), while
        // false or unset crops it to fill and keeps its aspect ratio.
        if((Boolean)SharedPreferencesUtils.getStatus(getContext(),"IFXRURWG",false)){
            mIvAdvertising.setScaleType(ImageView.ScaleType.FIT_XY);
        }else {
            mIvAdvertising.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideHelper.getInstance().displaImageNo(image, mIvAdvertising);
    }

    private static boolean isAdClicked = false;

    @OnClick({R.id.iv_advertising, R.id.ll_jump})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_jump:
                jumpActivity();

                break;
            case R.id.iv_advertising:
                isAdClicked = true;
                // Stopping the countdown keeps the activity from leaving on its own while the link
                // is open; this activity is not finished here.
                stopHandler();
                String link = UserUtils.getSplashLink(getContext());
                JumpWebActivity.Jump(link, getContext());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    /**
     * Trace with 5: ticks at 1 s to 5 s show 5, 4, 3, 2, 1, and after the fifth tick time is 0, so
     * jumpActivity runs. The loop reschedules itself only while time is at least 1.
     */
    private int time = 5;
    /**
     * Built with a callback and no explicit Looper, so ticks run on the thread that creates the
     * activity.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mTvTime.setText("" + time + " | 跳过");
            time--;
            if (time < 1) {
                jumpActivity();
            } else {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return false;
        }
    });


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending ticks so the callback never touches the views of a destroyed activity.
        stopHandler();
    }

    public void jumpActivity() {
        stopHandler();
        startActivity(MainActivity.newInstance(getContext(), 0));
        finish();
    }

    public void stopHandler() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public String getActivityTitleName() {
        return "广告页面";
    }

    @Override
    public void getError(Throwable e) {

    }


    @Subscribe
    public void isFinish(OutBeanEvent event) {
        stopHandler();
        startActivity(MainActivity.newInstance(getContext(), 0));
        finish();
    }
}
