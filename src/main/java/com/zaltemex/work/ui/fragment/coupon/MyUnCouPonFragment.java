/*
 * Fragment that lists coupons for status 0. initView sends the saved token to CouponPresenter,
 * which reports back through getCouponList or getError. A non-empty list is shown through a
 * CouponAdapter in its false mode, with a button callback that opens MainActivity. An empty list
 * shows the background layout. It shares the layout, presenter and adapter with MyCouPonFragment,
 * which differs only in the status number, the adapter flag and this callback.
 */
package com.zaltemex.work.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.CouponAdapter;
import com.zaltemex.work.base.LazyloadFragment;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.mvp.interfaces.CounponView;
import com.zaltemex.work.mvp.presenter.CouponPresenter;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class MyUnCouPonFragment extends LazyloadFragment<CouponPresenter> implements CounponView {
    @BindView(R.id.coupon_listview)
    ListView listView;
    @BindView(R.id.coupon_background)
    LinearLayout background;
    SharedPreferencesUtils sp =new SharedPreferencesUtils();
    /**
     * Holds the last non-empty result and is shared with the current adapter; it is refilled in
     * place instead of being replaced.
     */
    private ArrayList<CommonCouponBean> datalist = new ArrayList<>();;
    private CouponAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // This request differs from MyCouPonFragment's only in the second argument, 0 instead of
        // 1.
        getPresenter().Coupon(SharedPreferencesUtils.getToken(getContext()),0);
    }

    @Override
    protected void lazyLoad() {

    }

    public static MyUnCouPonFragment newInstance() {
        return new MyUnCouPonFragment();
    }
    @Override
    protected CouponPresenter initPresenter() {
        // Passing this as the view makes the presenter's results arrive at getCouponList and
        // getError.
        return new CouponPresenter(getActivity(), this);
    }

    @Override
    public void getCouponList(ArrayList<CommonCouponBean> bean) {
        // An empty list shows background and hides listView, and a null list would throw here.
        if(bean.size() > 0){
            background.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // datalist is cleared and refilled with the new rows. Every call builds a new
            // adapter over all of them.
            datalist.clear();
            datalist.addAll(bean);
            // The false flag picks the adapter mode that differs from MyCouPonFragment's true.
            adapter = new CouponAdapter(getActivity(), datalist,false);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The callback is registered on the newly built adapter, so each refresh attaches a
            // fresh one. When the adapter fires it, the fragment starts the Intent that
            // MainActivity.newInstance builds from the activity and 0.
            adapter.BtnCallBackListener(new CouponAdapter.BtnCallBack() {
                @Override
                public void BtnCallBack() {
                    startActivity(new MainActivity().newInstance(getActivity(), 0));
                }
            });
        }else {
            background.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }

    private void setData() {


    }

    @Override
    public void getError(Throwable o) {

    }
}
