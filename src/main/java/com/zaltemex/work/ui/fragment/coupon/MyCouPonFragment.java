/*
 * Fragment that lists coupons for status 1 through a shared CouponAdapter. initView asks
 * CouponPresenter for the list, using the saved login token. The presenter answers through the
 * CounponView callbacks: getCouponList swaps between the list and an empty-state layout, and
 * getError does nothing. Its twin, MyUnCouPonFragment, uses the same layout and presenter but
 * passes 0 and a false adapter flag.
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
import com.zaltemex.work.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class MyCouPonFragment extends LazyloadFragment<CouponPresenter> implements CounponView {
    @BindView(R.id.coupon_listview)
    ListView listView;
    @BindView(R.id.coupon_background)
    LinearLayout background;
    SharedPreferencesUtils sp =new SharedPreferencesUtils();
    /**
     * The backing list handed to each new adapter; it always holds the last non-empty result.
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
        // The request is made each time the base class calls initView. The presenter's result
        // arrives through getCouponList, not as a return value.
        getPresenter().Coupon(SharedPreferencesUtils.getToken(getContext()),1);
    }

    @Override
    protected void lazyLoad() {

    }

    public static MyCouPonFragment newInstance() {
        return new MyCouPonFragment();
    }
    @Override
    protected CouponPresenter initPresenter() {
        // The presenter receives this fragment as its CounponView, which is how getCouponList and
        // getError get called.
        return new CouponPresenter(getActivity(), this);
    }

    @Override
    public void getCouponList(ArrayList<CommonCouponBean> bean) {
        // A non-empty list shows listView and hides background; an empty list does the reverse. A
        // null list would throw here.
        if(bean.size() > 0){
            background.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // datalist is cleared and refilled with these rows. Each call builds a new
            // adapter over the whole list.
            datalist.clear();
            datalist.addAll(bean);
            // The true flag selects this fragment's adapter mode; MyUnCouPonFragment passes false
            // to the same adapter.
            adapter = new CouponAdapter(getActivity(), datalist,true);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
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
