/*
 * Shows a pageable list of history records fetched through MailPresent, with paging driven by a
 * SmartRefreshLayout. initView configures pull-to-refresh and manual load-more, requests page 1
 * and attaches the adapter to dataList, and initData installs the listeners. Results arrive in
 * getMailData, which records the last page number and appends the records to dataList, while
 * getError rolls back the page counter. page and lastPage are shared by the listeners and
 * callbacks and decide whether another page may be requested.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.MailHistoryAdpter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.bean.mail.MailHistoryList;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.presenter.MailPresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class IntegralHistoryActivity extends BaseActivity<MailPresent> implements MailView {
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.mail_history_list)
    ListView mailHistoryList;
    @BindView(R.id.mail_history_SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    private MailHistoryAdpter Adapter;
    private ArrayList<MailHistoryList> dataList;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    /**
     * lastPage starts at 1, so load-more only shows the last-page toast until a response reports a
     * larger last page.
     */
    private int lastPage = 1;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_history;
    }

    public Intent newInstance(Context context) {
        Intent intent = new Intent(context, IntegralHistoryActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("积分记录");
        SmartRefresh.setEnableLoadMore(true);
        SmartRefresh.setEnableRefresh(true);
        SmartRefresh.setEnableFooterFollowWhenNoMoreData(true);
        SmartRefresh.setEnableFooterTranslationContent(true);
        // With auto load-more off, the next page is fetched only when the user pulls up past the
        // end of the list.
        SmartRefresh.setEnableAutoLoadMore(false);
        SmartRefresh.setEnableScrollContentWhenLoaded(true);
        SmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        SmartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));

        getPresenter().MailHistory(sp.getToken(getContext()),page);

        dataList = new ArrayList<>();
        Adapter = new MailHistoryAdpter(getContext(),dataList);
        mailHistoryList.setAdapter(Adapter);
    }

    @Override
    protected void initData() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list before asking for page 1 because responses are
                // appended. Without this step, the new rows would be added after the old ones
                // instead of replacing them.
                if(dataList.size()>0){
                    dataList.clear();
                    Adapter.notifyDataSetChanged();
                }
                page =1;
                getPresenter().MailHistory(sp.getToken(getContext()),page);
                // finishRefresh runs right after the request is sent, so the indicator stops
                // before the data arrives.
                SmartRefresh.finishRefresh();
            }
        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with lastPage 3 and page 1, two pulls request pages 2 and 3. On the
                // third pull page equals lastPage, the check fails and a toast appears instead.
                if(lastPage>page){
                    page ++;
                    getPresenter().MailHistory(sp.getToken(getContext()),page);
                    SmartRefresh.finishLoadMore();
                }else{
                    ToastUtils.show("最后一页了");
                    SmartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected MailPresent initPresenter() {
        return new MailPresent(this,this);
    }

    @Override
    public void getError(Throwable error) {
        // Undoing the increment from onLoadMore makes the next pull retry the same page. The guard
        // keeps page from dropping below 1.
        if(page>1){
            page--;
        }
    }

    @Override
    public void getMailGoodsData(ArrayList<MailGoodsBean> data) {

    }

    @Override
    public void getMailData(MailBean data) {
        if(data!=null){
            // lastPage is taken from every response, refreshes included, so the load-more bound
            // follows the most recent count.
            lastPage = data.getLast_page();
            setData(data);
        }
    }

    private void setData(MailBean data){
        // Appends rather than replaces, relying on refresh having cleared dataList first.
        dataList.addAll(data.getList().getData());
        Adapter.notifyDataSetChanged();
    }

    @Override
    public String getActivityTitleName() {
        return "积分记录";
    }

    @Override
    public void getSginData(String data) {

    }
}
