/*
 * Shows one product's detail page. It reads the product id from a deep-link URI or from intent
 * extras, asks the presenter for product info on every resume, and fills the banner, tags, spec
 * rows, description, price and favourite icon from the presenter's callbacks. One bottom-sheet
 * dialog is inflated once and reused for buying now, adding to the cart and adding to a sample
 * room; the footer it shows is switched before each opening. Option picks in that dialog update
 * mOptions, mFinalPrice, propertyName and option_id. goShoppin reads these fields to check the
 * choice and work out the unit price, then either calls the presenter or stores a one-item order
 * locally and opens the order confirmation screen.
 */
package com.zaltemex.work.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.CommodityInsuranceAdapter;
import com.zaltemex.work.adapter.CourseAdapter;
import com.zaltemex.work.adapter.OptionsTagAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.AddShopeEvent;
import com.zaltemex.work.mvp.bean.event.GoMainShoppingEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.order.CommodityDetailImagesBean;
import com.zaltemex.work.mvp.bean.order.CommodityDetailsBean;
import com.zaltemex.work.mvp.bean.order.CommodityOptionsBean;
import com.zaltemex.work.mvp.bean.order.CommodityPageBean;
import com.zaltemex.work.mvp.bean.order.CommodityValues;
import com.zaltemex.work.mvp.bean.order.ProductBean;
import com.zaltemex.work.mvp.bean.order.ProductListBean;
import com.zaltemex.work.mvp.bean.order.ShareCommission;
import com.zaltemex.work.mvp.bean.order.TitleImgBean;
import com.zaltemex.work.mvp.bean.other.GalleryBean;
import com.zaltemex.work.mvp.bean.other.PhotoViewerBean;
import com.zaltemex.work.mvp.interfaces.CommodityDetailsView;
import com.zaltemex.work.mvp.presenter.CommodityDetailsPresent;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.other.PhotoViewerActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.BannerUtils;
import com.zaltemex.work.utils.DBUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.MathUtils;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UrlParse;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.glide.GlideUtil;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.bean.SLSCollerctBean;
import com.zaltemex.work.widget.AmountView;
import com.zaltemex.work.widget.MixtureTextView;
import com.zaltemex.work.widget.OrderDialogNew;
import com.zaltemex.work.widget.tag.TagTextView;
import com.telsario.common.AppContext;
import com.telsario.common.ComStringUtils;
import com.telsario.common.MMKVUtils;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own listener for several interfaces: dialog button clicks arrive in onClick,
 * option picks from CourseAdapter in OnclickItem, quantity changes in onAmountChange, and banner
 * taps in OnBannerClick.
 */
public class CommodityDetailsActivity extends BaseActivity<CommodityDetailsPresent> implements CommodityDetailsView, View.OnClickListener, CourseAdapter.OnclickItme, AmountView.OnAmountChangeListener, OnBannerListener {

    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    MixtureTextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_tag)
    TagTextView tv_tag;
    @BindView(R.id.tfl_tags)
    TagFlowLayout tfl_tags;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.iv_commission)
    ImageView iv_commission;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_model)
    TextView mTModel;
    @BindView(R.id.tv_inventory)
    TextView mTvInventory;
    @BindView(R.id.tv_minimum)
    TextView mTvMinimum;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_size)
    TextView mTvsize;
    @BindView(R.id.tv_weight)
    TextView mTvweight;
    @BindView(R.id.tv_retail)
    TextView tvRetail;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.ll_sugest)
    LinearLayout llSugest;

    //商品保障
    @BindView(R.id.mRcy)
    RecyclerView mSafeguardRcy;
    /**
     * Adapter for the image rows under the product info. A row opens a web page only when it has
     * both an image and a non-empty URL.
     */
    private CommodityInsuranceAdapter mSafeguardadapter;
    @BindView(R.id.ll_shopping_one_go)
    LinearLayout mLlShoppingOne;
    @BindView(R.id.ll_go_shopping)
    LinearLayout mLlGoShopping;
    @BindView(R.id.ll_on_go_shopping)
    LinearLayout mLlOnGoShopping;
    @BindView(R.id.ll_add_commodity)
    LinearLayout llAddCommodity;
    @BindView(R.id.ll_go_shop)
    LinearLayout mLlGoShop;
    @BindView(R.id.tv_go_shop)
    TextView mtvgoshop;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;

    /**
     * Null until showBottomDialog first runs. After that the same Dialog is shown again rather
     * than rebuilt.
     */
    private Dialog mDialog;
    /**
     * Inflated once in initbottomDialog. Every dialog view field below is looked up from it, so
     * those fields stay null until initView has run.
     */
    private View mLayoutDialog;
    private TextView mtvDialogSelect;
    private AmountView mAmountView;
    private LinearLayout mOneGoBottom;
    private ImageView mClose;
    private CourseAdapter mSelectAdapter;
    private ImageView mIvDialog;
    private TextView mTvDialogPrice, mTvDialogSugesstPrice, mTvDialogInventory;
    private CommodityDetailsBean mCommodityDetailsBean;
    private List<String> mBannerList;
    /**
     * Set to 1 by setNewGo (buy or cart footer) and to 2 by the sample-room button.
     */
    private int mIsAddShopping;
    private TextView mTvSelectAdd;
    /**
     * Static, so one value is shared by every instance of this page. setDescribe sets it from the
     * product's wish flag on each load. The collect click handler and geCollectSuccre read it.
     */
    public static boolean isCollection;

    private RelativeLayout mRlNumber;
    private TextView mTvOneNuber, tv_price_sugesst;
    TextView tv_number;
    private TextView mNoTvVip, mTvchoicetitle;
    private View mViewLine;
    /**
     * Starts at 1. getcommodityData replaces it with the product minimum, and onAmountChange
     * replaces it with each count the user picks.
     */
    private int mSelectNumber = 1;
    /**
     * -1 means no usable id. It is also the result when the extra is missing or the deep-link
     * parameter does not parse.
     */
    private int mProductid = -1;
    /**
     * -1 means no option value is picked, in which case goShoppin falls back to the product price.
     */
    private double mFinalPrice = -1;
    /**
     * Holds the same list object the bean returned, so setOnClick on its items also changes the
     * bean's options.
     */
    private List<CommodityOptionsBean> mOptions;
    private LinearLayout mLlBottomAddGo;
    @BindView(R.id.tv_vip_show)
    LinearLayout mTvVipShow;
    private List<PhotoViewerBean> mList;
    @BindView(R.id.ll_vip_show)
    LinearLayout mLlVipShow;
    /**
     * Unit price taken from the product in goShoppin. overMoney is the price actually logged and
     * stored: the picked option's price if there is one, else this value.
     */
    private double price;
    private  double  overMoney;
    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.ll_weight)
    LinearLayout ll_weight;
    @BindView(R.id.ll_base_options)
    LinearLayout ll_base_options;
    @BindView(R.id.ryc_options)
    RecyclerView ryc_options;
    private OptionsTagAdapter mOptionsViewAdapter;
    /**
     * Name of the last option value picked. It stays null until a pick and keeps its old value
     * when a pick is cleared.
     */
    private String  propertyName;
    @BindView(R.id.tv_original_price)
    TextView  tv_original_price;
    @BindView(R.id.rl_commission)
    RelativeLayout rl_commission;
    @BindView(R.id.tv_commission_tips)
    TextView  tv_commission_tips;
    @BindView(R.id.tv_commission)
    TextView  tv_commission;
    /**
     * Supplies the token and metadata that the customer-service branch adds to the chat URL.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    /**
     * No product id is added here, so unless the intent carries a data URI, getIntroducePid reads
     * the default of -1.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        return intent;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities, such as an application context,
     * start this page.
     */
    public static Intent newInstance(Context context, int productid) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("productid", productid);
        return intent;
    }

    /**
     * The trace id is passed on to the collect, cart, sample-room and logging calls.
     */
    public static Intent newInstance(Context context, int productid, String trace_id) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("productid", productid);
        intent.putExtra("trace_id", trace_id);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText.fromHtml loaded into the description view for this activity, then
        // recycles RichText's shared resources.
        RichText.clear(this);
        RichText.recycle();
    }

    @Override
    protected CommodityDetailsPresent initPresenter() {
        return new CommodityDetailsPresent(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the social share SDK so share flows started by presenter.share()
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getActivityTitleName() {
        return "商品详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("商品详情");
        // Must run first so mProductid is set before onResume asks for product info. On a deep
        // link without login it finishes the activity.
        getIntroducePid();
        mTvDescription.setMovementMethod(ScrollingMovementMethod.getInstance());
        // With vertical scrolling turned off, the list lays out all its rows and moves with the
        // page instead of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSafeguardRcy.setLayoutManager(manager);
        mSafeguardadapter = new CommodityInsuranceAdapter(R.layout.activity_commodityinsurance_adapter, this);
        mSafeguardRcy.setAdapter(mSafeguardadapter);
        mSafeguardadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TitleImgBean> data = adapter.getData();
                // Each guard drops the tap silently: a null data list, a null item, or an item
                // without an image.
                if (data == null) {
                    return;
                }
                TitleImgBean bean = data.get(position);
                if (bean == null) {
                    return;
                }
                if (bean.getImg() == null) {
                    return;
                }
                String url1 = bean.getUrl();
                if (url1 != null && !url1.isEmpty()) {
                    // The checked URL is what the web page opens, while the raw URL is what the
                    // ad-click log records, together with the per-row tag set in setDescribe.
                    String url = UrlParse.checkUrl(getContext(), url1);
                    SLSPostManger.postAdClick(bean.getTagClick(), url1, "null", "null");
                    startActivity(new TitleWebViewActivity().newInstance(CommodityDetailsActivity.this.getContext(), "", url));
                }

            }
        });
        // Builds the dialog views now, because getcommodityData writes into them as soon as
        // product data arrives.
        initbottomDialog();
        mBanner.setOnBannerListener(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Posts RefreshEvent(5) before finishing so that listening screens can refresh
                // when the user backs out.
                EventBus.getDefault().post(new RefreshEvent(5));
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                getPresenter().share();
                //分享
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again every time the page comes to the foreground, including after returning
        // from the login screen that several handlers open. Favourite state and price therefore
        // reflect the current user.
        getPresenter().getProductInfo(mProductid);
    }

    /**
     * Hides the VIP prompt only when the user is both a member and logged in. Any other
     * combination shows it.
     */
    private void changeVipTips() {
        if (UserUtils.isMember(this) && UserUtils.isLogin(this)) {
            mTvVipShow.setVisibility(View.GONE);
        } else {
            mTvVipShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    private void getIntroducePid() {
        // A data URI marks a deep link; without one, the id and trace id come from the extras set
        // by newInstance.
        Uri uri = getIntent().getData();
        if (uri == null) {
            mProductid = getIntent().getIntExtra("productid", -1);
            mTrace_id = getIntent().getStringExtra("trace_id");
            return;
        }
        try {
            // Deep links need a login. Without one, the login screen opens with request code 2020
            // and this page finishes at once.
            if (!UserUtils.isLogin(getContext())) {
                startActivityForResult(LoginActivity.newInstance(CommodityDetailsActivity.this), 2020);
                finish();
                return;
            }
            String product_id = uri.getQueryParameter("product_id");
            // A missing parameter gives parseInt(null), which throws NumberFormatException just as
            // "abc" does. Both end with mProductid = -1.
            mProductid = Integer.parseInt(product_id);
        } catch (NumberFormatException e) {
            mProductid = -1;
        }
    }

    /**
     * With type false the sample-room button is hidden. With type true, sampleSupport 0 shows only
     * the buy button, and any other value shows the sample-room button and hides the buy button.
     * mCommodityDetailsBean must be set before a true call.
     */
    public void setShoppingView(boolean type) {
        if (!type) {
            mLlShoppingOne.setVisibility(View.GONE);
            return;
        }
        if (mCommodityDetailsBean.getSampleSupport() == 0) {
            mLlShoppingOne.setVisibility(View.GONE);
            mLlGoShop.setVisibility(View.VISIBLE);
        } else {
            mLlShoppingOne.setVisibility(View.VISIBLE);
            mLlGoShop.setVisibility(View.GONE);

        }
    }

    private void initbottomDialog() {
        // Inflated against a throwaway FrameLayout with attach false so the root's layout params
        // resolve without attaching it anywhere.
        mLayoutDialog = LayoutInflater.from(this).inflate(R.layout.dialog_order, new FrameLayout(this), false);
        mClose = mLayoutDialog.findViewById(R.id.iv_close);
        mIvDialog = mLayoutDialog.findViewById(R.id.iv_dialog);
        mTvSelectAdd = mLayoutDialog.findViewById(R.id.tv_select_add);
        mTvDialogPrice = mLayoutDialog.findViewById(R.id.tv_price);
        tv_price_sugesst = mLayoutDialog.findViewById(R.id.tv_price_sugesst);
        mTvDialogSugesstPrice = mLayoutDialog.findViewById(R.id.tv_sugesst);
        mTvchoicetitle = mLayoutDialog.findViewById(R.id.tv_choicetitle);

        mTvDialogInventory = mLayoutDialog.findViewById(R.id.tv_inventory);
        mtvDialogSelect = mLayoutDialog.findViewById(R.id.tv_select);
        mAmountView = mLayoutDialog.findViewById(R.id.mNumberAdd);
        mRlNumber = mLayoutDialog.findViewById(R.id.rl_number);
        mLlBottomAddGo = mLayoutDialog.findViewById(R.id.ll_bottom_add_go);
        RecyclerView mSelectRcy = mLayoutDialog.findViewById(R.id.mRcy);
        mOneGoBottom = mLayoutDialog.findViewById(R.id.ll_bottom);

        LinearLayout mLShopping = mLayoutDialog.findViewById(R.id.ll_shopping_go);
        LinearLayout mLlGoAdd = mLayoutDialog.findViewById(R.id.ll_go_add);
        mViewLine = mLayoutDialog.findViewById(R.id.view_line);

        mTvOneNuber = mLayoutDialog.findViewById(R.id.tv_one_number);
        mNoTvVip = mLayoutDialog.findViewById(R.id.tv_price_no_vip);
        tv_number = mLayoutDialog.findViewById(R.id.tv_number);

        mSelectAdapter = new CourseAdapter(R.layout.activity_screen, this);
        mSelectRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSelectRcy.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnclickItems(this);
        // The dialog buttons go to onClick, which maps ll_shopping_go to type 1, ll_go_add to type
        // 2 and ll_bottom to type 3 in AddShopCart.
        mOneGoBottom.setOnClickListener(this);
        // Hands this activity, an OnAmountChangeListener, to the AmountView so that onAmountChange
        // receives the chosen count.
        mAmountView.getGoogNumber(this);
        mClose.setOnClickListener(this);
        mLShopping.setOnClickListener(this);
        mLlGoAdd.setOnClickListener(this);
    }

    @OnClick({R.id.ll_collect, R.id.ll_add_commodity, R.id.ll_go_shopping, R.id.ll_go_shop, R.id.ll_service, R.id.ll_on_go_shopping, R.id.tv_vip_show, R.id.ll_base_options})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                if (UserUtils.isLogin(getContext())) {
                    LogUtil.i("isCollection" + isCollection);
                    // Chooses uncollect or collect from the static flag, which is set from the
                    // last product load.
                    if (isCollection) {
                        getPresenter().uncollcet(mProductid);
                    } else {
                        getPresenter().collcet(mProductid, mTrace_id);
                    }
                } else {
                    startActivity(LoginActivity.newInstance(this));
                }
                break;
            case R.id.ll_go_shop:
                // The buy button opens the dialog only when canBuy is true, which
                // setGoShopButtonState sets for stock status id 7 only.
                if (canBuy){
                    setNewGo();
                }
                break;
            case R.id.ll_add_commodity:
                // Logs the cart tap, opens MainActivity with 3, posts GoMainShoppingEvent, and
                // closes this page.
                SLSPostManger.postGoCartLog("app.proDetail.car");
                this.startActivity(MainActivity.newInstance(this, 3));
                EventBus.getDefault().post(new GoMainShoppingEvent());
                finish();
                break;
            case R.id.ll_go_shopping:
                // Unlike ll_go_shop, this button opens the buy dialog without checking canBuy.
                setNewGo();
                break;
            case R.id.ll_on_go_shopping:
                //加入样板间
                mIsAddShopping = 2;
                mOneGoBottom.setVisibility(View.VISIBLE);
                mLlBottomAddGo.setVisibility(View.GONE);
                showBottomDialog();
                mTvSelectAdd.setText("加入样板间");
                mAmountView.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvOneNuber.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_service: {
                SLSPostManger.postServiceClick("app.proDetail.service");
                //在线客服
                if (mCommodityDetailsBean == null) {
                    break;
                }
                Map<String, String> params = new HashMap<>();
                params.put("title", kefuTitle);
                params.put("imageUrl", mCommodityDetailsBean.getCover().getMedian());
                // The price is taken from the text already on screen, so it matches what the user
                // sees, including its "¥ " prefix.
                String str = "<div>价格：<span style='color:#ff0000'>" + mTvMoney.getText().toString() + "</span></div>";
                params.put("content", str);
                // The title, image URL and HTML price snippet become a JSON object, which is
                // URL-encoded below and sent as the visEvt parameter.
                String visEvt = JSON.toJSONString(params);
                String token = sp.getToken(getContext());
                // An empty token means a logged-out user, so the chat URL is built without the
                // metaData parameter. Both branches leave the switch.
                if (token.isEmpty()) {
                    visEvt = encodeURIComponent(visEvt);
                    String url = "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=ECHAT_COMPANY_ID&visEvt="+visEvt;
                    startActivity(CustomerWebViewActivity.newInstate(getContext(), url));
                    return;
                }
                visEvt = encodeURIComponent(visEvt);
                String url = "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=ECHAT_COMPANY_ID&visEvt="+visEvt +"&metaData="+sp.getMedata(getContext());
                startActivity(CustomerWebViewActivity.newInstate(getContext(), url));
                break;
            }
            case R.id.tv_vip_show:
                // When the user is already logged in, this tap does nothing.
                if (!UserUtils.isLogin(this)) {
                    startActivity(LoginActivity.newInstance(this));
                }
                break;
            case R.id.ll_base_options:
                setNewGo();
                break;
        }
    }

    /**
     * Sends one favourite-click record with the product title, final price, id, special flag and
     * trace id. mCommodityDetailsBean must be loaded.
     */
    private void postCollectClickLog() {
        ArrayList<SLSCollerctBean> slsCollerctBeans = new ArrayList<>();
        SLSCollerctBean bean = new SLSCollerctBean(mCommodityDetailsBean.getMetaTitle(), mCommodityDetailsBean.getFinal_price(), String.valueOf(mProductid), String.valueOf(mCommodityDetailsBean.isIs_special()), mTrace_id);
        slsCollerctBeans.add(bean);
        SLSPostManger.postCollectClickLog("app.proDetail.collect", slsCollerctBeans);

    }

    /**
     * Buy mode shows the footer with the cart and buy-now buttons plus the quantity selector, and
     * hides the sample-room footer and fixed count text.
     */
    private void setNewGo() {
        mIsAddShopping = 1;
        mOneGoBottom.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mLlBottomAddGo.setVisibility(View.VISIBLE);
        showBottomDialog();
        mTvSelectAdd.setText("确认购买");
        mAmountView.setVisibility(View.VISIBLE);
        mTvOneNuber.setVisibility(View.GONE);
    }

    /**
     * URLEncoder produces form encoding. The replacements turn "+" into %20 and restore ! ' ( ) ~
     * so the output follows JavaScript's encodeURIComponent. Example: "a b(1)" encodes to
     * "a+b%281%29" and ends as "a%20b(1)". A literal "+" in the input is already %2B, so it is
     * left alone.
     */
    public static String encodeURIComponent(String s) {
        String result = null;
        try {
            result = URLEncoder.encode(s, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("\\%21", "!")
                    .replaceAll("\\%27", "'")
                    .replaceAll("\\%28", "(")
                    .replaceAll("\\%29", ")")
                    .replaceAll("\\%7E", "~");
            return result;
        } catch (UnsupportedEncodingException e) {
            // If the charset lookup fails, the text is returned unencoded.
            return s;
        }
    }

    private void showBottomDialog() {
        if (mDialog != null) {
            mDialog.show();
        } else {
            // The OrderDialogNew singleton wraps the shared dialog layout in a Dialog, which is
            // kept for later openings.
            Dialog dialog = OrderDialogNew.getInstance().setDialog(this, mLayoutDialog);
            this.mDialog = dialog;
            dialog.show();
        }
    }

    @Override
    public void getTirtle(CommodityPageBean pageBean) {
        // Shows kefuTitle, which getcommodityData sets, so the title depends on that callback
        // having run first.
        tv_tag.setText(kefuTitle);
        ArrayList<String> data = pageBean.getDetail().getTags_arr();
        TagAdapter adapter = new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag string gets its own TextView inflated from item_label_tv. tfl_tags is
                // given only for layout params and is not attached to.
                TextView tv = (TextView) LayoutInflater.from(AppContext.get()).inflate(R.layout.item_label_tv, tfl_tags, false);
                tv.setText(s);
                return tv;
            }
        };

        tfl_tags.setAdapter(adapter);
        // Makes the flow layout lay out the tags from the new adapter.
        tfl_tags.onChanged();
    }

    /**
     * Product title used for the tag text and the chat payload. The "" + prefix turns a null title
     * into the text "null".
     */
    private String kefuTitle;

    @Override
    public void getcommodityData(CommodityDetailsBean commodityDetailsBean) {
        kefuTitle = "" + commodityDetailsBean.getMetaTitle();
        this.mCommodityDetailsBean = commodityDetailsBean;
        setGoShopButtonState(commodityDetailsBean);
        setDescribe(commodityDetailsBean);
        // The product quantity becomes the AmountView's upper limit.
        mAmountView.setGoods_storage(mCommodityDetailsBean.getQuantity());
        GlideHelper.getInstance().displaImage(mCommodityDetailsBean.getCover().getLarge(), mIvDialog);
        mNoTvVip.setVisibility(View.GONE);
        mTvDialogPrice.setVisibility(View.VISIBLE);
        // The dialog prompt names only the first option, even when there are several.
        if (mCommodityDetailsBean.getOptions() != null && mCommodityDetailsBean.getOptions().size() > 0) {
            mtvDialogSelect.setText("请选择" + mCommodityDetailsBean.getOptions().get(0).getName());
            mTvchoicetitle.setText(mCommodityDetailsBean.getOptions().get(0).getName());
        }
        mTvDialogPrice.setText("¥ " + mCommodityDetailsBean.getFinal_price());
        mTvDialogInventory.setText("库存" + mCommodityDetailsBean.getQuantity());
        mSelectAdapter.setNewData(mOptions);
        // Starting the count at the minimum means a user who never touches the selector passes
        // goShoppin's minimum check.
        mSelectNumber = mCommodityDetailsBean.getMinimum();
        tv_number.setText("购买数量（" + mCommodityDetailsBean.getUnit() + ")");
    }

    /**
     * True only after a product load with stock status id 7. It gates the ll_go_shop button.
     */
    private boolean canBuy=false;
    private void setGoShopButtonState(CommodityDetailsBean commodityDetailsBean) {
        // Stock status id 7 gives the active buy style. Any other id shows the server's status
        // text on a grey button. The button is visible in both cases, and canBuy then decides the
        // sample-room button through setShoppingView.
        if (commodityDetailsBean.getStockstatusid() == 7) {
            mLlGoShop.setBackgroundResource(R.drawable.shape_buy);
            canBuy=true;
        } else {
            mtvgoshop.setText(commodityDetailsBean.getStockStatus());
            mLlGoShop.setBackgroundResource(R.drawable.shape_buy_gray);
            canBuy=false;
        }
        mLlGoShop.setVisibility(View.VISIBLE);
        setShoppingView(canBuy);

    }

    private void setDescribe(CommodityDetailsBean commodityDetailsBean) {
        // A null bean skips all field updates, but setOptionsDefultView still runs with whatever
        // mOptions held before.
        if (commodityDetailsBean != null) {
            mTvBrand.setText(commodityDetailsBean.getManufacturer());
            mTModel.setText(commodityDetailsBean.getModel());
            mTvInventory.setText("" + commodityDetailsBean.getQuantity());
            mTvMinimum.setText("" + commodityDetailsBean.getMinimum());
            mTvUnit.setText(commodityDetailsBean.getUnit());
            // The size row is hidden only when all three dimensions are zero. Example: length 10,
            // width 0, height 0 shows the row as "10x0x0（" + length class + "）".
            boolean isNullSize = ComStringUtils.isZeroNumber(commodityDetailsBean.getLength()) && ComStringUtils.isZeroNumber(commodityDetailsBean.getWidth()) && ComStringUtils.isZeroNumber(commodityDetailsBean.getHeight());
            if (isNullSize) {
                ll_size.setVisibility(View.GONE);
            } else {
                ll_size.setVisibility(View.VISIBLE);
                mTvsize.setText(commodityDetailsBean.getLength() + "x" + commodityDetailsBean.getWidth() + "x" + commodityDetailsBean.getHeight() + "（" + commodityDetailsBean.getLengthClass() + "）");
            }

            if (ComStringUtils.isZeroNumber(commodityDetailsBean.getWeight())) {
                ll_weight.setVisibility(View.GONE);
            } else {
                ll_weight.setVisibility(View.VISIBLE);
                mTvweight.setText(commodityDetailsBean.getWeight() + "（" + commodityDetailsBean.getWeightClass() + "）");
            }

            List<TitleImgBean> imgs = commodityDetailsBean.getImg();
            if ((imgs != null && imgs.size() > 0)) {
                // Ad tags are numbered from 1: the item at index 0 gets "app.proDetail.ad.1". The
                // adapter data is replaced only when the list is non-empty, so a null or empty
                // list keeps the earlier rows.
                for (int i = 0; i < imgs.size(); i++) {
                    TitleImgBean titleImgBean = imgs.get(i);
                    titleImgBean.setTagClick("app.proDetail.ad." + (i + 1));

                }
                mSafeguardadapter.getData().clear();
                mSafeguardadapter.addData(imgs);
            }
            // Both calls reset the selector to the product minimum on every load, matching the
            // reset of mSelectNumber in getcommodityData.
            mAmountView.setNumber(commodityDetailsBean.getMinimum());
            mAmountView.setNewNumber(commodityDetailsBean.getMinimum());
            //商品简介
            RichText.fromHtml(commodityDetailsBean.getDescription())
                    .into(mTvDescription);
            boolean collection = commodityDetailsBean.isWish();
            //折扣价显示
            mTvMoney.setText("¥ " + commodityDetailsBean.getFinal_price());
            // The original price is rounded by MathUtils.RetainTwo, struck through, and shown only
            // for special-price items. The final price above is shown as received.
            tv_original_price.setText("¥ " + MathUtils.RetainTwo(commodityDetailsBean.getPrice()));
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price.setVisibility(commodityDetailsBean.isIs_special() ? View.VISIBLE : View.GONE);
            // Each load takes the favourite state from the server's wish flag and resets the
            // shared static flag to match.
            if (collection) {
                isCollection = true;
                mIvCollect.setBackgroundResource(R.drawable.ic_collect);
            } else {
                isCollection = false;
                mIvCollect.setBackgroundResource(R.drawable.ic_un_collect);
            }

            //没有可选值的属性视为已选
            if (commodityDetailsBean.getOptions() != null && !commodityDetailsBean.getOptions().isEmpty()) {
                for (int i = 0; i < commodityDetailsBean.getOptions().size(); i++) {
                    if (commodityDetailsBean.getOptions().get(i).getValues() != null && commodityDetailsBean.getOptions().get(i).getValues().size() <= 0) {
                        commodityDetailsBean.getOptions().get(i).setOnClick(true);
                    }
                }
            }
            // From here on mOptions is the list the dialog adapter, OnclickItem and goShoppin all
            // work on.
            mOptions = commodityDetailsBean.getOptions();
        }
        setOptionsDefultView();
    }

    private void setOptionsDefultView() {

        // The option preview row appears only when there is at least one option and stock status
        // id is 7. Otherwise it is hidden.
        if (mOptions != null && mOptions.size() >= 1 && mCommodityDetailsBean.getStockstatusid() == 7) {
            ll_base_options.setVisibility(View.VISIBLE);

            // The values of all options are flattened into one horizontal list. Example: colour
            // [red, blue] plus size [S] gives red, blue, S.
            List<CommodityValues> list = new ArrayList<>();
            for (int i = 0; i < mOptions.size(); i++) {
                list.addAll(mOptions.get(i).getValues());
            }
            mOptionsViewAdapter = new OptionsTagAdapter(R.layout.layout_options_tv, this);
            ryc_options.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ryc_options.setAdapter(mOptionsViewAdapter);
            // Tapping any preview value just opens the buy dialog. The actual pick is made there
            // through OnclickItem.
            mOptionsViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    setNewGo();
                }
            });
            mOptionsViewAdapter.setNewData(list);
        } else {
            ll_base_options.setVisibility(View.GONE);
        }


    }

    @Override
    public void geCollectSuccre() {
        // Redraws the icon and label from the static flag as it stands when the presenter reports
        // success. The log is sent only when the product is now a favourite.
        if (isCollection) {
            mIvCollect.setBackgroundResource(R.drawable.ic_collect);
        } else {
            mIvCollect.setBackgroundResource(R.drawable.ic_un_collect);
        }
        mTvCollect.setText(isCollection ? "已收藏" : "收藏");
        if (isCollection) {
            postCollectClickLog();
        }
    }

    @Override
    public void getBannerData(ArrayList<CommodityDetailImagesBean> list) {
        mBannerList = new ArrayList<>();
        mList = new ArrayList<>();
        // Each image's original URL goes into both lists at the same index, so a banner position
        // passed to OnBannerClick points at the same image in the photo viewer.
        for (int i = 0; i < list.size(); i++) {
            String imagePath = list.get(i).getImage().getOri();
            mBannerList.add(imagePath);
            mList.add(new GalleryBean(imagePath));
        }
        BannerUtils.setBanner(mBannerList, mBanner);
    }

    @Override
    public void addSucess() {
        ToastUtils.show("添加成功");
        // Posts AddShopeEvent after the toast so that cart screens listening for it can refresh.
        EventBus.getDefault().post(new AddShopeEvent());
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void OnclickItem(int mPosition, Set<Integer> set) {
        // mPosition indexes mOptions, and set holds the value indices picked for that option. When
        // several come back, the last one the set yields decides the price, name, id, image and
        // stored position.
        CommodityOptionsBean optionsBean = mOptions.get(mPosition);
        if (set.size() > 0) {
            optionsBean.setOnClick(true);
            for (int integer : set) {
                CommodityValues values = optionsBean.getValues().get(integer);
                mFinalPrice = values.getFinalPrice();
                propertyName = values.getName();
                option_id= String.valueOf(values.getOptionValueId());
                mTvDialogPrice.setText("¥ " + mFinalPrice);
                GlideHelper.getInstance().displaImage(values.getOption_image(), mIvDialog);
                optionsBean.setPosition(integer);
            }
        } else {
            // An empty set clears the pick. The price goes back to -1 and the dialog shows the
            // product's base price and cover, while propertyName and option_id keep their earlier
            // values.
            mFinalPrice = -1;
            optionsBean.setOnClick(false);
            mTvDialogPrice.setText("¥ " + mCommodityDetailsBean.getPrice());
            GlideHelper.getInstance().displaImage(mCommodityDetailsBean.getCover().getLarge(), mIvDialog);

        }

    }

    @Override
    public void onAmountChange(View view, int SelectNumber) {
        // This count is what goShoppin checks against the minimum and sends for buy-now and cart.
        mSelectNumber = SelectNumber;
        LogUtil.i("onAmountChange" + SelectNumber);
    }

    @Override
    public void OnBannerClick(int position) {
        LogUtil.i("OnBannerClick" + position);
        // mList is filled by getBannerData, so banner taps depend on that callback having run.
        startActivity(PhotoViewerActivity.newInstance(this, mList, position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                //加入样板间
                AddShopCart(3);
                break;
            case R.id.iv_close:
                closedialog();
                break;
            case R.id.ll_shopping_go:
                AddShopCart(1);
                break;
            case R.id.ll_go_add:
                AddShopCart(2);
                break;
        }
    }

    //添加商品
    public void AddShopCart(int type) {
        // All three dialog actions require login. Logged-out users are sent to the login screen
        // and nothing is added.
        if (UserUtils.isLogin(this)) {
            goShoppin(type);
        } else {
            startActivity(LoginActivity.newInstance(this));
        }
    }

    /**
     * The text "null" stands in until a value is picked, and it is passed as is to the logs and
     * the local order.
     */
    private String option_id = "null";
    private String mTrace_id;

    private void goShoppin(int type) {
        // Every option must be marked picked, either by OnclickItem or because its value list was
        // empty. A single unpicked option stops here with a toast.
        if (mOptions != null && !mOptions.isEmpty()) {
            for (int i = 0; i < mOptions.size(); i++) {
                LogUtil.i("状态:" + mOptions.get(i).isOnClick() + "值:" + mOptions.size());
                if (!mOptions.get(i).isOnClick()) {
                    LogUtil.i("没选完");
                    ToastUtils.show("请选择商品属性");
                    return;
                }
            }
        }

        if (mCommodityDetailsBean == null) {
            return;
        }
        int minimum = mCommodityDetailsBean.getMinimum();
        int number = mCommodityDetailsBean.getQuantity();
        // The presenter serialises the current option list, including the pick flags and positions
        // set in OnclickItem.
        String mOptionsJson = getPresenter().getJsonOptions(mOptions);
        String tiltle = mCommodityDetailsBean.getMetaTitle();

        // A null final price or the text "?" falls back to the numeric product price. Any other
        // value is parsed as a double.
        if (mCommodityDetailsBean.getFinal_price() == null || mCommodityDetailsBean.getFinal_price().equals("?")) {
            price = mCommodityDetailsBean.getPrice();
        } else {
            price = Double.valueOf(mCommodityDetailsBean.getFinal_price());
        }



        String img = mCommodityDetailsBean.getCover().getLarge();
       // A picked option's price wins over the product price. Example: final price "99.5" with no
       // pick gives 99.5, and a pick whose final price is 120 gives 120.
       overMoney = mFinalPrice != -1 ? mFinalPrice : price;
        switch (type) {
            case 1:
                LogUtil.i("minimum" + minimum + "选择数量:" + mSelectNumber);
                // Buy now requires at least the product minimum. Example: minimum 5 with 3 chosen
                // shows "最低起售:5" and stops.
                if (mSelectNumber < minimum) {
                    ToastUtils.show("最低起售:" + minimum);
                    return;
                } else {
                    if (mCommodityDetailsBean != null) {
                        // Opens the order confirmation screen with 0 and logs the buy-now click
                        // with the chosen option, count and trace id.
                        startActivity(AffirmOrderActivity.newInstate(
                                CommodityDetailsActivity.this, 0));
                        SLSPostManger.addCartOrAddSampleOrBuyNow("buyNowClick","app.proDetail.buyNow", String.valueOf(mProductid), tiltle, String.valueOf(overMoney), String.valueOf(mCommodityDetailsBean.isIs_special()), option_id, propertyName, mCommodityDetailsBean.getUnit(), String.valueOf(mSelectNumber), mCommodityDetailsBean.getModel(), String.valueOf(mCommodityDetailsBean.getMinimum()), mTrace_id, mCommodityDetailsBean.getUser_group());
                    }
                    LogUtil.i("选择属性:" + propertyName);
                    // The local order store is cleared with DBUtils.delet before this purchase is
                    // written. It is also saved as a one-element JSON list under the MMKV key
                    // "productList" and as a shopping row holding overMoney and the chosen count.
                    DBUtils.delet();
                    ProductBean productBean = new ProductBean();
                    ArrayList<ProductListBean> products = productBean.getProductList();
                    ProductListBean listBean = getSLSPostBean(propertyName, option_id, mCommodityDetailsBean);
                    products.add(listBean);
                    productBean.setProductList(products);
                    MMKVUtils.getMMkvInstant().getMMkV().putString("productList", new Gson().toJson(products));
                    DBUtils.insertShoppingData(tiltle, mOptionsJson, mSelectNumber, overMoney, img, number, mProductid, propertyName,mTrace_id);
                    closedialog();

                }
                break;
            case 2:
                // The cart path checks the same minimum, then asks the presenter to add it. The
                // result comes back through addSucess.
                if (mSelectNumber < minimum) {
                    ToastUtils.show("最低起售:" + minimum);
                    return;
                }
                LogUtil.i("jsonOptions" + mOptionsJson);
                getPresenter().addShopping(mProductid, mSelectNumber, mOptionsJson,mTrace_id);
                LogUtil.i("minimum" + minimum + "选择数量:" + mSelectNumber);
                SLSPostManger.addCartOrAddSampleOrBuyNow("addCart","app.proDetail.addCart", String.valueOf(mProductid), tiltle, String.valueOf(overMoney), String.valueOf(mCommodityDetailsBean.isIs_special()), option_id, propertyName, mCommodityDetailsBean.getUnit(), String.valueOf(mSelectNumber), mCommodityDetailsBean.getModel(), String.valueOf(mCommodityDetailsBean.getMinimum()), mTrace_id,   mCommodityDetailsBean.getUser_group());


                closedialog();

                break;
            case 3:
                // The sample-room path skips the count check and always sends the product minimum,
                // matching the fixed count text shown in sample mode. Its log entry sends null for
                // the minimum field.
                getPresenter().addprototypeRoom(mProductid, minimum, mOptionsJson,mTrace_id);
                SLSPostManger.addCartOrAddSampleOrBuyNow("addSample", "app.proDetail.sample", String.valueOf(mProductid), tiltle, String.valueOf(overMoney), String.valueOf(mCommodityDetailsBean.isIs_special()), option_id, propertyName, mCommodityDetailsBean.getUnit(), String.valueOf(minimum), mCommodityDetailsBean.getModel(), null, mTrace_id,   mCommodityDetailsBean.getUser_group());
                closedialog();
                break;
        }
    }

    /**
     * buy_quantity is filled from the chosen count.
     */
    private ProductListBean getSLSPostBean(String propertyName, String option_id, CommodityDetailsBean mCommodityDetailsBean) {
        // The parameters shadow the fields with the same names, but the id and quantity come from
        // the fields mProductid and mSelectNumber. The buy price is the final price text as sent
        // by the server, not overMoney.
        ProductListBean listBean = new ProductListBean();
        listBean.setProduct_id(String.valueOf(mProductid));
        listBean.setTitle(mCommodityDetailsBean.getMetaTitle());
        listBean.setBuy_price(String.valueOf(mCommodityDetailsBean.getFinal_price()));
        listBean.setIs_special(String.valueOf(mCommodityDetailsBean.isIs_special()));
        listBean.setOption_id(option_id);
        listBean.setOption_name(propertyName);
        listBean.setUnit(mCommodityDetailsBean.getUnit());
        listBean.setBuy_quantity(String.valueOf(mSelectNumber));
        listBean.setBuy_model(mCommodityDetailsBean.getModel());
        return listBean;
    }


    private void closedialog() {
        // Does nothing if the dialog was never shown.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    //分享佣金获取
    @Override
    public void getCommission(ShareCommission shareCommission) {
        // A non-null result shows the share-commission row with its image, text and amount. Null
        // hides the row.
        if (shareCommission!=null){
            rl_commission.setVisibility(View.VISIBLE);
            GlideUtil.load(shareCommission.getShare_img()).into(iv_commission);
            tv_commission_tips.setText(shareCommission.getShare_content());
            tv_commission.setText(shareCommission.getCommission());

        }else {
            rl_commission.setVisibility(View.GONE);

        }
    }
}
