/*
 * Shows the signed-in user's point-exchange records and opens one record's detail screen on tap.
 * initView sends the request with the stored token, then creates the list and its adapter. The
 * MailView callback getMailGoodsData appends the results to that list and switches between the
 * data panel and the empty background, so it relies on initView having created dataList and
 * Adapter first. The other MailView callbacks do nothing on this screen.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.ExchangeAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.presenter.MailPresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 积分兑换记录列表页
 */
public class ExchangeListActivity extends BaseActivity<MailPresent> implements MailView {

    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.exchange_all_listview)
    ListView Listview;
    @BindView(R.id.exchange_all_SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.exchange_data_line)
    LinearLayout Line;
    @BindView(R.id.exchange_line_background)
    LinearLayout Background;

    /**
     * The adapter is given this same list object, so adding rows here and calling
     * notifyDataSetChanged is enough to show them.
     */
    private ArrayList<MailGoodsBean> dataList;//展示数据
    private ExchangeAdapter Adapter;

    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    /**
     * An instance method, so callers need an instance only to build the launch Intent for this
     * screen.
     */
    public Intent newInstance(Context context) {
        return new Intent(context,ExchangeListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_list;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("兑换记录");
        //请求数据
        getPresenter().exchangeList(sp.getToken(getContext()));

        // The list and adapter are created after the request is sent, and the callback writes into
        // them.
        dataList = new ArrayList<>();
        Adapter = new ExchangeAdapter(getContext(),dataList);
        Listview.setAdapter(Adapter);
        Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getContext(),ExchangeDetailActivity.class);
                // position indexes dataList directly because the adapter renders this same list in
                // the same order.
                intent.putExtra("id",dataList.get(position).getId());
                startActivityForResult(intent,2023);
            }
        });
    }


    @Override
    protected MailPresent initPresenter() {
        return new MailPresent(this,this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getSginData(String s) {

    }

    @Override
    public void getMailData(MailBean mailBean) {

    }

    @Override
    public void getMailGoodsData(ArrayList<MailGoodsBean> list) {
        // Results are appended, not swapped in, so each non-empty call adds to the rows already
        // shown.
        if (list != null && list.size() > 0){
            dataList.addAll(list);
            Adapter.notifyDataSetChanged();
            //更新UI
            Line.setVisibility(View.VISIBLE);
            Background.setVisibility(View.GONE);
        }else {
            Line.setVisibility(View.GONE);
            Background.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getActivityTitleName() {
        return "兑换记录";
    }

    @Override
    public void getError(Throwable throwable) {

    }
}
