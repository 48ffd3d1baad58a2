/*
 * Shows the user's coupons in three tabs: unused, used and expired. Each tab is a CouPonFragment
 * told which list to show by a "CouponType" argument of 0, 1 or 2. initData builds the fragments
 * in that order into mListFragment, gives them to a FragmentPagerAdapter on the ViewPager, and
 * links the tab strip to the pager so tabs and pages move together. No presenter is created.
 */
package com.zaltemex.work.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.ui.fragment.coupon.CouPonFragment;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.coupon_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Each fragment is kept only while it is being configured; the pager reaches them through
     * mListFragment.
     */
    private CouPonFragment NorCouPonFragment, UnCouPonFragment, overdueCouPonFragment;
    private List<Fragment> mListFragment = new ArrayList<>();
    /**
     * The tab titles. Their order must match mListFragment, because the adapter indexes both by
     * the same position, and their length sets the page count.
     */
    private String[] mdata = {"未使用", "已使用", "已过期"};

    public static Intent newInstance(Activity activity) {
        return new Intent(activity, CouponActivity.class);
    }

    @Override
    public String getActivityTitleName() {
        return "我的优惠券";
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_coupon;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("我的优惠券");
    }

    @Override
    protected void initData() {
        NorCouPonFragment = new CouPonFragment();
        Bundle bundle = new Bundle();
        // Type 0 is the first tab, matching mdata[0].
        bundle.putInt("CouponType", 0);
        NorCouPonFragment.setArguments(bundle);
        UnCouPonFragment = new CouPonFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("CouponType", 1);
        UnCouPonFragment.setArguments(bundle1);
        overdueCouPonFragment = new CouPonFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("CouponType", 2);
        overdueCouPonFragment.setArguments(bundle2);
        mListFragment.add(NorCouPonFragment);
        mListFragment.add(UnCouPonFragment);
        mListFragment.add(overdueCouPonFragment);

        AnalysisAdapter adapter = new AnalysisAdapter(getSupportFragmentManager());
        mVp.setAdapter(adapter);
        // Must come after setAdapter, because the tab strip reads its count and titles from the
        // pager's adapter.
        mTabLayout.setViewPager(mVp);
        // Both callbacks are empty, so tab taps only change the page through the tab strip's own
        // link to the pager.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Declared as an inner class so it can read mListFragment and mdata. getCount uses mdata's
     * length of 3, so getItem is only asked for positions 0 to 2, which the three fragments cover.
     */
    class AnalysisAdapter extends FragmentPagerAdapter {
        public AnalysisAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mdata.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mdata[position];
        }
    }
}
