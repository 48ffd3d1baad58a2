/*
 * Lists merchant entries from the presenter and lets the user open the deposit payment screen for
 * one of them. initView sets up the title bar and a vertical RecyclerView with MerchatAdapter,
 * registers this activity for item and child clicks, and then requests the list. The presenter
 * answers through getData, which replaces the adapter's data. Tapping an entry's ll_merchant child
 * either opens EarnestMoneyActivity with the entry serialized as JSON or, when the entry is
 * already checked, shows its check description.
 */
package com.zaltemex.work.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.MerchatAdapter;
import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.interfaces.MerchatAttestionView;
import com.zaltemex.work.mvp.presenter.MerchatAttestionPrensent;
import com.rensarix.gear.base.mvp.MvpActivity;

import java.util.ArrayList;

public class MerchatAttestionActivity extends MvpActivity<MerchatAttestionPrensent> implements MerchatAttestionView,
        OnItemClickListener, OnItemChildClickListener {
    private TitleBar mTitleBar;
    private RecyclerView mRcy;
    private MerchatAdapter mAdapter;
    private String title;

    public static Intent newInstate(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra("Title", title);
        intent.setClass(context, MerchatAttestionActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchat_attestion;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("Title");
        mTitleBar = findViewById(R.id.title_bar);
        mRcy = findViewById(R.id.mRcy);
        mTitleBar.setTitle("申请服务商");
        // The only active title bar action is the left button, which closes the list.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        mAdapter = new MerchatAdapter(R.layout.adapter_merchat_list);
        mRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Requested last, after the adapter and its listeners exist, so the getData callback
        // always has an adapter to fill.
        getPresenter().getMerchantIndex();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected MerchatAttestionPrensent initPresenter() {
        return new MerchatAttestionPrensent(this, this);
    }

    @Override
    public void getData(ArrayList<MerchantBean> data) {
        // Replaces the whole list with the presenter's result rather than appending to it.
        mAdapter.setNewData(data);
    }

    @Override
    public void getSuccesData(MerchantSuccesBean merchantSuccesBean) {

    }

    @Override
    public void getError(Throwable throwable) {
        // Errors are handed back to the presenter to report.
        getPresenter().toast(throwable);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Unchecked cast that assumes the adapter holds MerchantBean entries, as getData supplies.
        ArrayList<MerchantBean> data = (ArrayList<MerchantBean>) adapter.getData();
        if (view.getId() == R.id.ll_merchant) {
            if (data != null) {
                // position comes from the same adapter's click, so it indexes this list.
                MerchantBean merchantBean = data.get(position);
                // Example: an entry whose isCheck() is true never reaches payment. If its check
                // description is also null, the tap does nothing visible.
                if (!merchantBean.isCheck()) {
                    // Serializing with Gson pairs with the Gson parse in
                    // EarnestMoneyActivity.initData, which reads the same bean type back.
                    startActivity(EarnestMoneyActivity.newInstate(this, new Gson().toJson(merchantBean)));
                } else {
                    if (merchantBean.getCheck_desc() != null) {
                        Toast.makeText(this, merchantBean.getCheck_desc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }
}
