/*
 * Hosts the five main tabs in a view pager kept in step with a bottom navigation bar. The tab to
 * open comes from the launch intent, either a deep-link path or a "type" extra, and is read in
 * initView and again in onNewIntent; setViewpager then moves the pager and bar together. Bar
 * selections go through onNavigationItemSelected, which posts refresh events, enforces login for
 * the cart and calls changePage to record a location tag, update the find icon and move the pager.
 * EventBus events from other screens can also switch tabs or finish the activity, and the ad popup
 * data requested at startup arrives in getAdvertising.
 */
package com.zaltemex.work.ui.activity.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeMainFragmentAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.base.BottomNavigationViewHelper;
import com.zaltemex.work.mvp.bean.event.ClearEvent;
import com.zaltemex.work.mvp.bean.event.ExitAppEvent;
import com.zaltemex.work.mvp.bean.event.GoFragmentEvent;
import com.zaltemex.work.mvp.bean.event.GoMainShoppingEvent;
import com.zaltemex.work.mvp.bean.event.PostEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.interfaces.MainView;
import com.zaltemex.work.mvp.presenter.MainPresenter;
import com.zaltemex.work.pop.AdPopupWindow;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.utils.AdvertisingMonitorUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.telsario.common.MMKVUtils;
import com.rensarix.gear.popupwindow.CommonPopupWindow;
import com.rensarix.gear.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<MainPresenter> implements BottomNavigationView.OnNavigationItemSelectedListener, MainView, ViewPager.OnPageChangeListener {

    // 页面下标
    private static final int HOME_TYPE = 0;
    /**
     * Each index is both a pager position and the value carried in the "type" extra and in
     * GoFragmentEvent, so values outside 0 to 4 are ignored by setViewpager.
     */
    private static final int TYPE_TYPE = 1;
    private static final int FIND_TYPE = 2;
    private static final int CAR_TYPE = 3;
    private static final int ME_TYPE = 4;

    /**
     * Static and written in initView, so these hold the display size measured by the latest
     * MainActivity and stay 0 until one has initialized.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Starts false; the first changePage to home only sets it, so only later home selections
     * record the home tab tag.
     */
    boolean isFirstTime;//是否已进入过首页

    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;

    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mHomeNavigation;

    @BindView(R.id.main_line_background)
    RelativeLayout background;

    private HomeMainFragmentAdapter mAdapter;

    /**
     * Time of the last back press that only showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long mStartTime;

    /**
     * The ad popup built in getAdvertising and dismissed in onDestroy.
     */
    private CommonPopupWindow mCommonPopupWindow;

    @BindView(R.id.iv_find)
    ImageView mIvFind;
    /**
     * Deep-link data from the latest intent; initData also hands it to the pager adapter.
     */
    private Uri mUri;
    /**
     * Tab index resolved by getIntentType; home until an intent says otherwise.
     */
    private int mType = 0;
    private boolean isclick;
    /**
     * Last ad data received from the presenter, possibly null.
     */
    private AdvertisingBean data;
    SharedPreferencesUtils sp =new SharedPreferencesUtils();

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; actionType should be one
     * of the tab indexes, read back by getIntentType when the intent has no data URI.
     */
    public static Intent newInstance(Context context, int actionType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", actionType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * @description: 切换到指定页面
     * @param: type
     */
    public void setViewpager(int type) {
        // Moves the pager and selects the matching bar item; setSelectedItemId also runs
        // onNavigationItemSelected, so changePage's tags, events and icon update happen too.
        switch (type) {
            case HOME_TYPE:
                mViewPager.setCurrentItem(HOME_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_home);
                break;
            case TYPE_TYPE:
                mViewPager.setCurrentItem(TYPE_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_classify);
                break;
            case FIND_TYPE:
                mViewPager.setCurrentItem(FIND_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_find);
                break;
            case CAR_TYPE:
                // A logged-out user keeps the current page; selecting the cart item below then
                // reaches the login branch of onNavigationItemSelected.
                if (UserUtils.isLogin(getContext())) {
                    mViewPager.setCurrentItem(CAR_TYPE);
                }
                mHomeNavigation.setSelectedItemId(R.id.menu_shope);
                break;
            case ME_TYPE:
                mViewPager.setCurrentItem(ME_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_me);
                break;
            default:
                break;
        }
    }


    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("intent-----------onNewIntent-------> " + intent.getData());
        // The activity is already running, so the new intent's tab is applied at once; mUri is
        // updated, but the adapter keeps the URI it was given in initData.
        getIntentType(intent);
        setViewpager(mType);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        LogUtil.e("intent-----------getIntent()-------> " + getIntent().getData());
        // Resolves mType and mUri from the launch intent; initData reads both to build the pager
        // and pick the first tab.
        getIntentType(getIntent());

        screenWidth = getResources().getDisplayMetrics().widthPixels; // 手机屏幕的宽度
        screenHeight = getResources().getDisplayMetrics().heightPixels; // 手机的屏幕高度
        // A null tint list keeps each menu icon's own colors instead of tinting them with the
        // bar's color.
        mHomeNavigation.setItemIconTintList(null);
        mHomeNavigation.setOnNavigationItemSelectedListener(this);
        //选中官方字体大小 两边抖动
        //去掉抖动动画
        mHomeNavigation.setItemTextAppearanceActive(R.style.bottom_selected_text);
        mHomeNavigation.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        BottomNavigationViewHelper.disableShiftMode(mHomeNavigation);
        getPresenter().getpopupdata();//请求广告弹窗
        getPresenter().AppActivate();//请求后台激活
    }

    /**
     * 从Intent中获取跳转页面类型
     */
    private void getIntentType(Intent intent) {
        mUri = intent.getData();
        if (mUri != null) {
            // The variable holds the URI path, not the scheme; keywords are checked in the order
            // index, classes, user and the first match wins, so a path containing both "index" and
            // "user" gives HOME_TYPE. A path matching none leaves mType at its earlier value.
            String scheme = mUri.getPath();
            if (scheme.contains("index")) {
                mType = HOME_TYPE;
            } else if (scheme.contains("classes")) {
                mType = TYPE_TYPE;
            } else if (scheme.contains("user")) {
                mType = ME_TYPE;
            }
        } else {
            // Without a data URI the "type" extra set by newInstance decides, with home as the
            // default.
            mType = intent.getIntExtra("type", HOME_TYPE);
        }
        LogUtil.e("intent-----------> " + mType);
    }

    @Override
    protected void initData() {
        mAdapter = new HomeMainFragmentAdapter(this, mUri);
        mViewPager.setAdapter(mAdapter);
        // With n pages the limit is n - 1, so every page stays alive once created instead of being
        // torn down when off screen.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
        // Applies the tab chosen from the intent only after the adapter is set, since
        // setCurrentItem needs the pages to exist.
        setViewpager(mType);
        ininAdvertisting();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 广告监控
     */

    private void ininAdvertisting() {
        //广告监控
        AdvertisingMonitorUtils.registerOAIDListener(this, new AdvertisingMonitorUtils.registerOAIDListener() {
            // Either callback ends in getDevicesSaveId, so the presenter always receives an ID
            // string: the OAID on success, a fixed text on failure.
            @Override
            public void OnOAIDValid(String oaid) {
                //解析oaid
                getPresenter().getDevicesSaveId(oaid);
            }

            @Override
            public void OnOAIDFail() {
                //获取不到oaid
                getPresenter().getDevicesSaveId("无法获取");
            }
        });
        //激活监控
        AdvertisingMonitorUtils.onAppActive();

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true lets the bar mark the item as selected; returning false keeps the
        // previously selected item highlighted.
        switch (item.getItemId()) {
            case R.id.menu_home:
                //判断是否再次点击首页 是的话下拉刷新
                if (isclick) {
                    onDoubleClick(2);
                }
                onDoubleClick(1);
                changePage(HOME_TYPE);
                return true;
            case R.id.menu_classify:
                changePage(TYPE_TYPE);
                return true;
            case R.id.menu_find:
                changePage(FIND_TYPE);
                return true;
            case R.id.menu_shope:
                //未登录时跳转登录页
                if (!UserUtils.isLogin(getContext())) {
                    // A logged-out user gets the login screen with request code 2020, and the
                    // false return below leaves the bar on its previous item.
                    startActivityForResult(LoginActivity.newInstance(this), 2020);
                } else {
                    // The cart refresh event is posted before the page changes.
                    EventBus.getDefault().post(new RefreshEvent(5));
                    changePage(CAR_TYPE);
                    return true;
                }
                return false;
            case R.id.menu_me:
                MMKVUtils.getMMkvInstant().getMMkV().getString("SUPER_STATE",null);
                // Refresh events 8 and 9 are posted before the me tab is shown.
                EventBus.getDefault().post(new RefreshEvent(8));
                EventBus.getDefault().post(new RefreshEvent(9));
                changePage(ME_TYPE);
                return true;
            default:
                return false;
        }
    }

    /**
     * viewPager 切换界面
     *
     * @param action
     */
    private void changePage(int action) {

        // Records a location tag for the chosen tab, then updates the find icon and moves the
        // pager; the cart case also posts a PostEvent of type 12.
        switch (action) {
            case HOME_TYPE://首次进入首页时不记录
                if (isFirstTime) {
                    SLSLocationTagManager.getLocationManager().addLocationList("app.home.tabBar");
                }
                isFirstTime = true;
                break;
            case TYPE_TYPE:
                SLSLocationTagManager.getLocationManager().addLocationList("app.classes.tabBar");
                break;
            case CAR_TYPE:
                PostEvent postEvent = new PostEvent();
                postEvent.setType(12);
                EventBus.getDefault().post(postEvent);
                SLSLocationTagManager.getLocationManager().addLocationList("app.cart.tabBar");
                break;
            case ME_TYPE:
                SLSLocationTagManager.getLocationManager().addLocationList("app.user.tabBar");
                break;
            case FIND_TYPE:
                SLSLocationTagManager.getLocationManager().addLocationList("app.new.tabBar");
            default:
                break;
        }
        onclickItem(action);
        mViewPager.setCurrentItem(action);
        // isclick is cleared after every page change.
        isclick = false;

    }


    private void onDoubleClick(int type) {
        EventBus.getDefault().post(new RefreshEvent(type));
    }

    @Override
    public void onBackPressed() {
        // 两次按键间隔超过2000毫秒时只提示，否则退出
        if (System.currentTimeMillis() - mStartTime > 2000) {
            mStartTime = System.currentTimeMillis();
            // 提示用户再按一次返回键退出应用
            toast("再按一下返回键退出");
        } else {
            finish();

        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * @description: 滑动页面使用 点击使用
     * @param: position
     */

    @Override
    public void onPageSelected(int position) {
        // Selecting the bar item routes through onNavigationItemSelected, so for every case the
        // find icon and page are updated again by changePage; for cart and me that is the only
        // icon update.
        switch (position) {
            case HOME_TYPE:
                onclickItem(HOME_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_home);
                break;
            case TYPE_TYPE:
                onclickItem(TYPE_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_classify);
                break;
            case FIND_TYPE:
                onclickItem(FIND_TYPE);
                mHomeNavigation.setSelectedItemId(R.id.menu_find);
                break;
            case CAR_TYPE:
                mHomeNavigation.setSelectedItemId(R.id.menu_shope);
                break;
            case ME_TYPE:
                mHomeNavigation.setSelectedItemId(R.id.menu_me);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * 修改发现icon
     */
    public void onclickItem(int type) {
        LogUtil.i("点击事件:" + type);
        // Only the find index shows the highlighted find icon; every other value, including
        // unknown ones, shows the unselected icon.
        if (type == FIND_TYPE) {
            mIvFind.setBackgroundResource(R.drawable.ic_news_new);
        } else {
            mIvFind.setBackgroundResource(R.drawable.ic_news_new_un);

        }
    }

    /**
     * 跳转到购物车
     *
     * @param event
     */

    @Subscribe
    public void EventBus(GoMainShoppingEvent event) {
        // Goes through setViewpager, so the cart's login check still applies.
        setViewpager(CAR_TYPE);

    }

    /**
     * 退出App
     *
     * @param event
     */
    @Subscribe
    public void ExitApp(ExitAppEvent event) {
        finish();
    }



    /**
     * EventBus 切换Fragment
     * @param event
     */
    @Subscribe
    public void goFragment(GoFragmentEvent event) {
        // The event type must be a tab index from 0 to 4; other values change nothing.
        setViewpager(event.getType());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cancel();
        // Dismissing here keeps the popup's window from outliving the activity.
        if (mCommonPopupWindow != null) {
            mCommonPopupWindow.dismiss();
        }
    }

    @Override
    public String getActivityTitleName() {
        //处理页面刷新
        EventBus.getDefault().post(new ClearEvent(1));
        return "主界面";
    }

    @Override
    public void getError(Throwable e) {

    }


    @Override
    public void getAdvertising(AdvertisingBean data) {
        this.data = data;
        //展示广告
        if (data != null) {
            try {
                // A new popup is built only when the ad has an image and there is no popup yet,
                // the current one is not showing, or the stored one is null.
                if (this.data.getImage() != null && (mCommonPopupWindow == null || !mCommonPopupWindow.isShowing() || getmCommonPopupWindow() == null)) {
                    mCommonPopupWindow = new AdPopupWindow().buildWindowNotShow(this, data);
                    setmCommonPopupWindow(mCommonPopupWindow);
                    // The popup is built even while finishing, but it is shown only if the
                    // activity is not finishing.
                    if (!isFinishing()) {
                        mCommonPopupWindow.showAsDropDown(getSwipeBackLayout());
                    }

                }
            } catch (Exception e) {

            }
        }
    }

}
