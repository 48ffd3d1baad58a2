/*
 * Shows the user's orders as five swipeable pages under a sliding tab strip. It opens on a start
 * tab taken from a deep link's "type" query parameter or from the "type" int extra. initView picks
 * that index, builds one fragment per page, wires the pager to the tabs and jumps to the index.
 * When a deep link arrives without a logged-in user, all of that waits until onActivityResult sees
 * the login succeed and runs initView again.
 */
package com.zaltemex.work.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.fragment.order.OrderAllFragment;
import com.zaltemex.work.ui.fragment.order.OrderFinishFragment;
import com.zaltemex.work.ui.fragment.order.OrderRefundFragment;
import com.zaltemex.work.ui.fragment.order.OrderSendFragment;
import com.zaltemex.work.ui.fragment.order.OrderUnpayFragment;
import com.zaltemex.work.utils.UserUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.order_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Pager pages in display order; AnalysisAdapter reads it by position, so it must hold as many
     * entries as mdata has titles.
     */
    private ArrayList<Fragment> list;
    private OrderAllFragment allFragment;
    private OrderUnpayFragment unpayFragment;
    private OrderSendFragment sendFragment;
    private OrderRefundFragment renfundFragment;
    private OrderFinishFragment finishFragment;

    /**
     * Starting tab index; 0 is the first page and needs no explicit selection.
     */
    private int num;
    /**
     * Tab titles; their count also sets the page count and the offscreen limit.
     */
    private String[] mdata = new String[]{"全部", "待付款", "待发货", "已发货","已退款"};

    /**
     * type becomes the "type" extra, which initView reads as the starting tab index.
     */
    public  static Intent  newInstance(Context context,int type){
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("type",type);
        return intent;
    }
    @Override
    public void initView() {
        Uri data = getIntent().getData();
        if (data !=null){
            try {
                // Deep links need a logged-in user. Otherwise the login screen is opened and the
                // pages are built once login returns.
                if (!UserUtils.isLogin(getContext())) {
                    startActivityForResult(LoginActivity.newInstance(this), 2020);
                    return ;
                }
                String name = data.getQueryParameter("type");
                // A missing or empty parameter keeps num as it was, and a non-numeric one such as
                // "abc" falls to the catch and resets it to 0.
                if (name!=null &&! name.equals("")){
                    this.num = Integer.parseInt(name);
                }
            } catch (NumberFormatException e) {
                 this.num = 0;
            }
        }else {
            this.num = getIntent().getIntExtra("type", 0);
        }

        Titlebar.setTitle("我的订单");
        list = new ArrayList<>();
        allFragment = new OrderAllFragment();
        unpayFragment = new OrderUnpayFragment();
        sendFragment = new OrderSendFragment();
        renfundFragment = new OrderRefundFragment();
        finishFragment = new OrderFinishFragment();

        list.add(allFragment);
        list.add(unpayFragment);
        list.add(renfundFragment);
        list.add(sendFragment);
        list.add(finishFragment);

        AnalysisAdapter adapter = new AnalysisAdapter(getSupportFragmentManager(), list, mdata);
        mVp.setAdapter(adapter);
        mTabLayout.setViewPager(mVp);
        // A limit of length - 1, here 4, keeps every other page alive, so switching tabs never
        // recreates a fragment.
        mVp.setOffscreenPageLimit(mdata.length - 1);

        // Index 0 is already the pager's default page, so only other indexes are applied.
        if (num!=0){
            setData(num);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2020 is the login request sent from initView; a successful login repeats initView, which
        // now passes the login check, and a cancelled one closes the screen.
        if (requestCode == 2020) {
            if (UserUtils.isLogin(getContext())) {
                initView();
            } else {
                finish();
            }
        }
    }

    private void setData(int num) {
        // Both pager and tab strip are moved so the shown page and the highlighted tab agree.
        mVp.setCurrentItem(num);
        mTabLayout.setCurrentTab(num);
    }

    /**
     * Serves fixed fragment instances from the shared list and titles from the same index of the
     * title array.
     */
    class AnalysisAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;
        private String[] mData;

        public AnalysisAdapter(FragmentManager fm, List<Fragment> mList, String[] Data) {
            super(fm);
            this.mList = mList;
            this.mData = Data;

        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            // Page count comes from the titles array while getItem indexes the list with the same
            // positions, so both must have equal length.
            return mData.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mData[position];
        }
    }

    @Override
    public String getActivityTitleName() {
        return "订单列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


}
