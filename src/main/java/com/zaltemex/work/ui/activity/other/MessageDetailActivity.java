package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.NoticeAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.interfaces.MessageView;
import com.zaltemex.work.mvp.presenter.MessagePresent;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailActivity extends BaseActivity<MessagePresent> implements MessageView {

    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.message_detail_list)
    ListView Listview;
    @BindView(R.id.message_detail_SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    private NoticeAdapter adpter;
    private String type;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    public Intent newInstance(Context context) {
        return new Intent(context, MessageDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("通知中心");
        type = getIntent().getStringExtra("type");
        getPresenter().messageDetail(SharedPreferencesUtils.getToken(getContext()), type);
        SmartRefresh.setEnableLoadMore(false);//设置是否启用上拉加载功能
        SmartRefresh.setEnableRefresh(false);//设置下拉刷新是否可用
        SmartRefresh.setEnableFooterFollowWhenNoMoreData(true);//设置是否在全部加载结束之后Footer跟随内容
        SmartRefresh.setEnableFooterTranslationContent(true);//是否在拖动Footer时平移内容
        SmartRefresh.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        SmartRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        SmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));//设置自定义的头部视图
        SmartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));//设置自定义的底部视图
    }

    @Override
    protected void initData() {
        EventBus.getDefault().post(new RefreshEvent(3));
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    @Override
    protected MessagePresent initPresenter() {
        return new MessagePresent(this, this);
    }

    @Override
    public String getActivityTitleName() {
        if ("system".equals(type)) {
            return "消息中心-系统通知列表";
        } else {
            return "消息中心-订单通知列表";
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void MessageData(ArrayList<MessageData> list) {
        if (list != null && list.size() > 0) {
            setListTag(list);
            adpter = new NoticeAdapter(getContext(), list);
            Listview.setAdapter(adpter);
            adpter.notifyDataSetChanged();
        }

    }

    private void setListTag(ArrayList<MessageData> list) {

        for (int i = 0; i < list.size(); i++) {
            if ("system".equals(type)) {
                list.get(i).setTagClick("app.messageSys.item." + (i + 1));
            } else {
                list.get(i).setTagClick("app.messageOrder.item." + (i + 1));
            }
        }
    }

}
