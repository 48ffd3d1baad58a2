/*
 * Advert block built on a vertical RecyclerView with a HomeFragmentAdapter; UserInforActivity uses
 * it for both the top and the bottom banners. setAdvertisingData passes each received list to the
 * adapter's addData and ignores null lists.
 */
package com.zaltemex.work.ui.activity.user.user_info;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.view.ComViewGroup;

import java.util.List;

public class UserInfoHeadView extends ComViewGroup {



    @BindView(R.id.rcy_advertising)
    RecyclerView rcyAdvertising;
    private HomeFragmentAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;


    public UserInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be set before binding so rcyAdvertising can be found.
        setContentView(R.layout.view_advert);

        ButterKnife.bind(this);

        initDate();
    }





    /**
     * Called from the constructor after binding, so rcyAdvertising is already set here.
     */
    private void initDate() {
        mAdapter = new HomeFragmentAdapter();
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcyAdvertising.setAdapter(mAdapter);
        rcyAdvertising.setLayoutManager(linearLayoutManager);
    }

    /**
     * @param homeDynamicItemBeans
     * 设置广告页布局
     */
    public void setAdvertisingData(List<HomeDynamicItemBean> homeDynamicItemBeans) {
        if (homeDynamicItemBeans != null) {
            mAdapter.addData(homeDynamicItemBeans);
        }
    }
}
