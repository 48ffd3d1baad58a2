/*
 * Cart screen with a title bar and two tabs, each a ShoppingModificationNew page held in a
 * NoScrollViewPager through ShoppinAdapter. It uses no presenter; it talks to the pages only
 * through EventBus. A tab selection posts RefreshEvent(5), and the right title button switches
 * edit mode and posts a ShoppingDeletEvent carrying the new state.
 */
package com.zaltemex.work.ui.fragment.shope;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.ShoppinAdapter;
import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.event.ShoppingDeletEvent;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */
public class ShopeFragmentNew extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_shopping)
    NoScrollViewPager mVp;
    /**
     * Tab titles. There are two of them, matching the two pages built in initView.
     */
    private String[] mdata = {"进货单","样板间"};
    private List<Fragment> mList;
    /**
     * Edit-mode flag, false at start. It is sent to the pages on every right-title tap.
     */
    private boolean IsShowView;

    public ShopeFragmentNew() {
    }

    public static ShopeFragmentNew newInstance(Uri uri) {
        ShopeFragmentNew fragment = new ShopeFragmentNew();
        Bundle args = new Bundle();
        // A null uri stores a null path under "fragment_uri" instead of failing.
        args.putString("fragment_uri", uri == null ? null : uri.getPath());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setFragmentName() {
        return "购物车";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shope;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter, so this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("购物车");
        // "管理" shows only until the first tap, which sets "完成". After that the label switches
        // between "编辑" and "完成".
        mTitleBar.setRightTitle("管理");

        mTitleBar.setRightColor(R.color.black);

        mList = new ArrayList<>();
        // Builds two pages. Each gets its index, 0 or 1, under both "data" and "key".
        for (int i = 0; i < 2; i++) {
            ShoppingModificationNew fragment = new ShoppingModificationNew();
            Bundle bundle = new Bundle();
            bundle.putInt("data", i);
            bundle.putInt("key", i);

            fragment.setArguments(bundle);
            mList.add(fragment);
        }
        mVp.setAdapter(new ShoppinAdapter(getChildFragmentManager(), mList, mdata));
        mTabLayout.setViewPager(mVp);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Posted on every selection, with the same RefreshEvent(5) whichever tab index i
                // was chosen.
                EventBus.getDefault().post(new RefreshEvent(5));
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                if (IsShowView) {
                    mTitleBar.setRightTitle("编辑");
                    IsShowView = false;
                } else {
                    mTitleBar.setRightTitle("完成");
                    IsShowView = true;
                }
                // Posted on every tap, so the pages receive the flag's new value each time.
                ShoppingDeletEvent event = new ShoppingDeletEvent();
                event.setShowSelect(IsShowView);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected void initData() {
    }


    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Lays the title bar out under the status bar and asks for dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
    }
}
