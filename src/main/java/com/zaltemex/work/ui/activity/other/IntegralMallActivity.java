/*
 * Shows a points mall screen with a points balance, an avatar, a task list with progress, a
 * seven-day sign-in row and a grid of goods to exchange. initView sets up the views and the
 * refresh layout, then asks the presenter for sign-in and goods; the presenter answers through the
 * MailView callbacks, which fill the shared lists and adapters. setData keeps the balance in
 * Bound, so tapping a goods item can pass the balance and the item id to the detail screen.
 * Returning from that screen with request code 2023 runs initView again and reloads everything.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.MailGoodsAdapter;
import com.zaltemex.work.adapter.OrderAdapter;
import com.zaltemex.work.adapter.TaskListAdpter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.bean.mail.TaskList;
import com.zaltemex.work.mvp.bean.other.GiftsClickBean;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.presenter.MailPresent;
import com.zaltemex.work.utils.JumpWebActivity;
import com.zaltemex.work.utils.MyGridView;
import com.zaltemex.work.utils.MyListView;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.widget.SignInDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class IntegralMallActivity extends BaseActivity<MailPresent> implements MailView {

    /**
     * Instance method rather than static, so callers must create an object first, as this class
     * does with other screens; it returns an explicit Intent that has no extras.
     */
    public Intent newInstance (Context context) {
        return new Intent(context, IntegralMallActivity.class);
    }

    @BindView(R.id.title_bar) TitleBar Titlebar;
    @BindView(R.id.mail_bound) TextView mailBound;
    @BindView(R.id.mail_avater) ImageView mailAvater;
    @BindView(R.id.mail_sgin_on) TextView mailSginOn;
    @BindView(R.id.mail_sgin_off) TextView mailSginOff;
    @BindView(R.id.mail_task_on) TextView mailTaskOn;
    @BindView(R.id.mail_task_off) TextView mailTaskOff;
    @BindView(R.id.mail_listView) MyListView mailListView;
    @BindView(R.id.mail_MyGridView) MyGridView mailGridView;
    @BindView(R.id.mail_rule_line) LinearLayout mailRuleLine;
    @BindView(R.id.mail_history_line) LinearLayout mailHistoryLine;
    @BindView(R.id.mail_exchange_line) LinearLayout mailExchangeLine;
    @BindView(R.id.mail_line) LinearLayout mailLine;
    @BindView(R.id.mail_below_View) View mailBelowView;
    @BindView(R.id.mail_SmartRefresh) SmartRefreshLayout SmartRefresh;

    @BindView(R.id.mail_View) View mailView;


    /**
     * Static, so every instance and any other class see whatever the most recent initView wrote,
     * measured in pixels from the current display metrics.
     */
    public static int screenWidth;
    public static int screenHeight;

    @BindView(R.id.sign_txt1) TextView signTxt1;
    @BindView(R.id.sign_img1) ImageView signImg1;
    @BindView(R.id.sign_txt1_day) TextView signTxt1Day;
    @BindView(R.id.sign_txt2) TextView signTxt2;
    @BindView(R.id.sign_img2) ImageView signImg2;
    @BindView(R.id.sign_txt2_day) TextView signTxt2Day;
    @BindView(R.id.sign_txt3) TextView signTxt3;
    @BindView(R.id.sign_img3) ImageView signImg3;
    @BindView(R.id.sign_txt3_day) TextView signTxt3Day;
    @BindView(R.id.sign_txt4) TextView signTxt4;
    @BindView(R.id.sign_img4) ImageView signImg4;
    @BindView(R.id.sign_txt4_day) TextView signTxt4Day;
    @BindView(R.id.sign_txt5) TextView signTxt5;
    @BindView(R.id.sign_img5) ImageView signImg5;
    @BindView(R.id.sign_txt5_day) TextView signTxt5Day;
    @BindView(R.id.sign_txt6) TextView signTxt6;
    @BindView(R.id.sign_img6) ImageView signImg6;
    @BindView(R.id.sign_txt6_day) TextView signTxt6Day;
    @BindView(R.id.sign_txt7) TextView signTxt7;
    @BindView(R.id.sign_img7) ImageView signImg7;
    @BindView(R.id.sign_txt7_day) TextView signTxt7Day;

    /**
     * Wraps taskList itself, so setData refills that same list in place and calls
     * notifyDataSetChanged instead of creating a new adapter.
     */
    private TaskListAdpter TaskAdapter;

    /**
     * Replaced by a new adapter on every non-empty goods response, and always built over the same
     * goodsList.
     */
    private MailGoodsAdapter GoodsAdpter;

    private ArrayList<TaskList> taskList;
    private ArrayList<MailGoodsBean> goodsList;

    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    /**
     * Parallel arrays: index i in all three holds the cells of sign-in day i + 1, so their order
     * must match the order built in initView.
     */
    private TextView[] sginText;
    private TextView[] sginDayText;
    private ImageView[] sginImage;


    /**
     * Only the load-more check reads lastPage, and nothing in this class changes it, so with page
     * at 1 that check is false and the toast branch runs; page is reset to 1 on refresh.
     */
    private int lastPage = 1;
    private  int page = 1;
    /**
     * Credit string from the latest setData; it is null until the info response arrives, and it is
     * handed to the goods detail screen as "bound".
     */
    private String Bound;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initView () {

        Titlebar.setTitle("积分商城");
        // Array order defines the day mapping: signTxt1 is index 0, signTxt7 is index 6.
        sginText = new TextView[]{signTxt1,signTxt2,signTxt3,signTxt4,signTxt5,signTxt6,signTxt7};

        sginDayText = new TextView[]{signTxt1Day,signTxt2Day,signTxt3Day,signTxt4Day,signTxt5Day,
                signTxt6Day,signTxt7Day};

        sginImage = new ImageView[]{signImg1,signImg2,signImg3,signImg4,signImg5,signImg6,signImg7};

        // Both gestures are turned off, so the listeners set in initData run only if something
        // turns them back on.
        SmartRefresh.setEnableLoadMore(false);
        SmartRefresh.setEnableRefresh(false);
        SmartRefresh.setEnableFooterFollowWhenNoMoreData(true);   //是否在全部加载结束之后Footer跟随内容
        SmartRefresh.setEnableFooterTranslationContent(true);     //是否上拉Footer的时候向上平移列表或者Content
        SmartRefresh.setEnableAutoLoadMore(false);                //是否在列表滚动到底部时自动加载更多
        SmartRefresh.setEnableScrollContentWhenLoaded(true);      //是否在加载完成时滚动列表显示新的内容
        SmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        SmartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // All three requests use the stored token. Results come back through getSginData,
        // getMailData and getMailGoodsData; the info is asked once the sign-in has answered.
        getPresenter().SginIn(sp.getToken(getContext()));
        getPresenter().getMailGood(sp.getToken(getContext()));

        // Created after the requests are issued and replaced on each call, so a reload from
        // onActivityResult starts with empty lists and a new task adapter.
        taskList = new ArrayList<>();
        goodsList = new ArrayList<>();

        TaskAdapter = new TaskListAdpter(getContext(),taskList);
        mailListView.setAdapter(TaskAdapter);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {


        // Clears the goods before asking again, because getMailGoodsData appends. finishRefresh
        // runs at once, without waiting for the response.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (goodsList.size() > 0)
                    goodsList.clear();

                page = 1;
                getPresenter().getMailGood(sp.getToken(getContext()));
                SmartRefresh.finishRefresh();

            }
        });

        //加载更多
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: lastPage 1 and page 1 fail the check and show the last-page toast; the
                // request itself never receives page.
                if (lastPage > page) {
                    page++;
                    getPresenter().getMailGood(sp.getToken(getContext()));
                    SmartRefresh.finishLoadMore();
                } else {
                    ToastUtils.show("最后一页了");
                    SmartRefresh.finishLoadMore();
                }
            }
        });

    }

    @Override
    protected MailPresent initPresenter () {
        return new MailPresent(this,this);
    }

    @Override
    public String getActivityTitleName () {
        return "积分商城";
    }

    @Override
    public void getSginData(String Data) {

        // A null result shows no sign-in dialog. The info is asked after the sign-in, so the
        // balance, sign-in state, tasks and day marks include today's points.
        if (Data != null) {
            SignInDialog signInDialog = new SignInDialog(this,Data);
            signInDialog.show();
        }
        getPresenter().getMailInfor(sp.getToken(getContext()));
    }

    @Override
    public void getMailData(MailBean data) {

        // A null bean leaves the balance, tasks and sign-in row as they were.
        if (data != null) {
            setData(data);
        }
    }

    @Override
    public void getMailGoodsData(ArrayList<MailGoodsBean> Data) {
        // An empty response changes nothing. Otherwise the items are appended to goodsList, so a
        // refresh must clear the list first, and the grid gets a fresh adapter with a new tap
        // callback.
        if (Data.size() > 0) {
            goodsList.addAll(Data);
            GoodsAdpter = new MailGoodsAdapter(getContext(),goodsList);
            mailGridView.setAdapter(GoodsAdpter);
            GoodsAdpter.notifyDataSetChanged();

            // position indexes goodsList to build the log entry, while Id comes straight from the
            // adapter and is what the detail screen receives.
            GoodsAdpter.LineCallBackListener(new OrderAdapter.LineCallBack(){
                @Override
                public void LineCallBack(int position,String Id) {

                    ArrayList<GiftsClickBean> GiftsList = new ArrayList<>();
                    GiftsClickBean giftsClickBean = new GiftsClickBean();
                    giftsClickBean.setIntegral(goodsList.get(position).getPrice());
                    giftsClickBean.setProduct_id(goodsList.get(position).getId());
                    giftsClickBean.setTitle(goodsList.get(position).getTitle());
                    GiftsList.add(giftsClickBean);

                    // The event name carries the 1-based position: a tap on the first item logs
                    // the suffix ".1".
                    SLSPostManger.postGiftsClickLog("app.integral.exchangeGifts." + (position + 1),GiftsList);


                    Intent intent = new Intent(getContext(), IntegrealBodyActivity.class);
                    intent.putExtra("id",Id);
                    intent.putExtra("bound",Bound);
                    // 2023 is the request code that onActivityResult matches to reload the screen.
                    startActivityForResult(intent,2023);

                }
            });

        }
    }

    /**
     * 赋予数据
     * @param data 实体类
     */
    private void setData (MailBean data) {
        // Bound is stored first, so any later goods tap sends the balance shown on screen.
        Bound = data.getCredit();
        mailBound.setText(data.getCredit());

        Glide.with(this).load(data.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mailAvater);

        mailTaskOn.setText(data.getTask().getReceived());
        // Total tasks = uncollected + received; for example received "3" and uncollected "2"
        // display as "3" and "/5". A non-numeric string throws NumberFormatException.
        int Data = Integer.valueOf(data.getTask().getUncollected()) + Integer.valueOf(data.getTask().getReceived());
        mailTaskOff.setText("/"+Data);
        mailSginOn.setText(data.getSign().getHas_today_signed());

        // Clearing and refilling the same list keeps TaskAdapter pointed at it. addAll after the
        // guard also runs when the list is empty.
        if (taskList != null && taskList.size()>0) {
            taskList.clear();
        }
        taskList.addAll(data.getTask().getList());
        TaskAdapter.notifyDataSetChanged();

        // Marks the first N days as selected; day "3" selects indexes 0, 1 and 2 in all three
        // arrays. N must be between 0 and 7, the length of the arrays, and cells already selected
        // are never unselected here.
        for (int i =0;i< Integer.valueOf(data.getSign().getDay());i++) {
            sginText[i].setSelected(true);
            sginDayText[i].setSelected(true);
            sginImage[i].setSelected(true);
        }

        // The listener captures this bean. The check reads data's task list, while logging and the
        // jump read taskList, which holds the same items after the addAll above. A task with
        // completed at or above need does nothing when tapped.
        mailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,View view,int position, long id) {
                if (Integer.valueOf(data.getTask().getList().get(position).getCompleted()) <
                        Integer.valueOf(data.getTask().getList().get(position).getNeed())) {

                    SLSPostManger.postIntegralTaskClickLog("app.integral.task",taskList.get(position).getName(),
                            taskList.get(position).getLink());
                    JumpWebActivity.Jump(taskList.get(position).getLink(),getContext());
                }
            }
        });

    }

    /**
     * Reached through the debounced listeners that the binding class sets on these three rows.
     */
    @OnClick({R.id.mail_rule_line, R.id.mail_history_line, R.id.mail_exchange_line})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.mail_rule_line:
                SLSPostManger.postIntegralToolClickLog("app.integral.rule","积分规则");
                startActivity(new TitleWebViewActivity().newInstance(getContext(),"积分规则","http://h5.example/serviceAgreement/jf.html"));
                break;

            case R.id.mail_history_line:
                SLSPostManger.postIntegralToolClickLog("app.integral.recordList","积分记录");
                startActivity(new IntegralHistoryActivity().newInstance(getContext()));
                break;

            case R.id.mail_exchange_line:
                SLSPostManger.postIntegralToolClickLog("app.integral.exchangeRecords","兑换记录");
                startActivity(new ExchangeListActivity().newInstance(getContext()));
                break;
        }
    }

    /**
     * Presenter errors are dropped, and the views keep their last contents.
     */
    @Override
    public void getError(Throwable Data) {

    }

    //数据刷新
    @Override
    public void onActivityResult(int requestCode,int resultCode, @Nullable Intent data) {

        // Any result code triggers the reload. initView sets the title again, rebuilds the arrays,
        // issues the sign-in and goods requests again and swaps in empty lists.
        if (requestCode == 2023) {
            initView();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the binding, which fills every @BindView field and attaches the click listeners
        // for onViewClicked.
        ButterKnife.bind(this);
    }
}
