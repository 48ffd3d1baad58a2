package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.MailImageAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.bean.other.ExchangeClickBean;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.presenter.MailPresent;
import com.zaltemex.work.utils.BannerUtils;
import com.zaltemex.work.utils.MyListView;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.widget.tag.TagTextView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class IntegrealBodyActivity extends BaseActivity<MailPresent> implements MailView {

    public static int screenWidth; //实时屏幕宽度
    public static int screenHeight; //实时屏幕 高度

    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.integreal_title)
    TagTextView integrealTitle;
    @BindView(R.id.intereal_mail)
    TextView interealMail;
    @BindView(R.id.integreal_listview)
    MyListView listview;
    @BindView(R.id.integreal_btn)
    LinearLayout integrealBtn;
    @BindView(R.id.integreal_btn_txt)
    TextView integrealBtnTxt;
    @BindView(R.id.integreal_img)
    Banner mBanner; //banner图
    private List<String> mBannerList; //banner图
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    private String bodyId;
    private MailImageAdapter adpter;
    private String title;
    private String price;
    private String imgUrl;
    private Float freight;
    private String id;
    private int quantity;
    private String bound;

    public Intent newInstance(Context context) {
        return new Intent(context, IntegrealBodyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integreal_body;
    }

    @Override
    protected void initView() {
        Titlebar.setTitle("积分商城");
        bodyId = getIntent().getStringExtra("id");
        bound = getIntent().getStringExtra("bound");
        getPresenter().getMailGoodDetail(SharedPreferencesUtils.getToken(getContext()), bodyId);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected MailPresent initPresenter() {
        return new MailPresent(this, this);
    }

    @Override
    public String getActivityTitleName() {
        return "兑换商品详情";
    }

    @Override
    public void getMailData(MailBean data) {
        if (data != null) {
            setData(data);
        }
    }

    @Override
    public void getMailGoodsData(ArrayList<MailGoodsBean> data) {

    }

    @Override
    public void getSginData(String data) {

    }

    @Override
    public void getError(Throwable e) {

    }

    private void setData(MailBean data) {
        title = data.getTitle();
        price = data.getPrice();
        imgUrl = data.getCover();
        freight = data.getFreight();
        id = data.getId();
        quantity = data.getQuantity();
        integrealTitle.setText(data.getTitle());
        interealMail.setText(data.getPrice());
        if (data.getStatus().equals("1")) {
            integrealBtnTxt.setText("立即兑换");
            integrealBtn.setEnabled(true);
            integrealBtn.setBackgroundColor(getResources().getColor(R.color.btn_true));
        } else if (data.getStatus().equals("2")) {
            integrealBtn.setBackgroundColor(getResources().getColor(R.color.btn_false));
            integrealBtnTxt.setText("已抢光");
            integrealBtn.setEnabled(false);
        } else if (data.getStatus().equals("3")) {
            integrealBtn.setBackgroundColor(getResources().getColor(R.color.btn_false));
            integrealBtnTxt.setText("积分不足");
            integrealBtn.setEnabled(false);
        }
        mBannerList = new ArrayList<>();
        for (int i = 0; i < data.getImages().size(); i++) {
            String img = data.getImages().get(i);
            mBannerList.add(img);
        }
        BannerUtils.setBanner(mBannerList, mBanner);
        adpter = new MailImageAdapter(getContext(), data.getDescription());
        listview.setAdapter(adpter);
    }


    @OnClick(R.id.integreal_btn)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), FixExchangeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", imgUrl);
        intent.putExtra("price", price);
        intent.putExtra("freight", String.valueOf(freight));
        intent.putExtra("id", id);
        intent.putExtra("bound", bound);
        intent.putExtra("quantity", quantity);
        startActivityForResult(intent, 2023);
        ArrayList<ExchangeClickBean> list = new ArrayList<>();
        ExchangeClickBean bean = new ExchangeClickBean();
        bean.setBuy_quantity(String.valueOf(quantity));
        bean.setIntegral(price);
        bean.setProduct_id(id);
        bean.setTitle(title);
        list.add(bean);
        SLSPostManger.postExchangeClickLog("app.integral.giftsDetail.exchangeClick.", list);
    }

}
