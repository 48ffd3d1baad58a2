/*
 * Shows one type of coupon in a vertical list, or a placeholder background when the result is
 * empty. The coupon type comes from the fragment arguments and is read in initView. It is handed
 * to the adapter there and to the presenter request in initData, along with the stored token. The
 * presenter answers through getCouponList, which switches between the list and the background.
 */
package com.zaltemex.work.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.CouponAdapter;
import com.zaltemex.work.base.LazyloadFragment;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.mvp.interfaces.CounponView;
import com.zaltemex.work.mvp.presenter.CouponPresenter;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class CouPonFragment extends LazyloadFragment<CouponPresenter> implements CounponView {


    /**
     * Argument key under which callers put the coupon type int.
     */
    public static final String COUPON_TYPE = "CouponType";
    private int mCouponType;
    @BindView(R.id.coupon_background)
    LinearLayout background;
    private CouponAdapter adapter;
    @BindView(R.id.coupon_rcyview)
    RecyclerView couponRcyview;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    public void initView() {
        // Bundle.getInt returns 0 when the key is absent, so a fragment created without
        // COUPON_TYPE loads type 0.
        mCouponType = getArguments().getInt(COUPON_TYPE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        couponRcyview.setLayoutManager(layoutManager);
        adapter = new CouponAdapter(R.layout.adapter_coupon, mCouponType);
        couponRcyview.setAdapter(adapter);


    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // Uses the mCouponType read in initView, so the request and the adapter work with the same
        // type.
        getPresenter().Coupon(new SharedPreferencesUtils().getToken(getContext()), mCouponType);
    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter(getActivity(), this);
    }


    @Override
    public void getCouponList(ArrayList<CommonCouponBean> list) {
        // addData appends to rows already in the adapter. An empty list leaves those rows in place
        // but hides the list behind the background.
        if (list.size() > 0) {
            background.setVisibility(View.GONE);
            couponRcyview.setVisibility(View.VISIBLE);
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        } else {
            background.setVisibility(View.VISIBLE);
            couponRcyview.setVisibility(View.GONE);
        }

    }

    @Override
    public void getError(Throwable e) {

    }
}
