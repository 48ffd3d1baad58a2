/*
 * Presents the shopping cart and the sample-room (prototype) cart screens. It fetches each cart
 * through OrderModule, splits the rows into valid and invalid lists, and hands both lists to
 * ShoppingView. The isShow flag on each ShoppingPrototypeRoomBean marks a row as selected:
 * ondataSelectAll writes it, and addOrderData, moveToWish and deletCart read it to pick their
 * rows. Every request uses a ProgressObserver with a success and an error listener registered
 * through addSubscription; errors are toasted and passed to getError. A second part fills a
 * two-column recommendation list, and setFootData must create mFootAdapter before any
 * getDynamicFootData result arrives.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.RecommendAdapter;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.order.ProductBean;
import com.zaltemex.work.mvp.bean.order.ProductListBean;
import com.zaltemex.work.mvp.bean.order.ShoppingPrototypeRoomBean;
import com.zaltemex.work.mvp.interfaces.ShoppingView;
import com.zaltemex.work.mvp.module.OrderModule;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.ui.activity.order.AffirmOrderActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.DBUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.bean.SLSCollerctBean;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telsario.common.AppContext;
import com.telsario.common.ComStringUtils;
import com.telsario.common.recycleview.GridSpacingDecoration;
import com.telsario.common.recycleview.QonItemClicklistener;
import com.telsario.common.recycleview.adapter.QuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingPresent extends MvpPresenter<ShoppingView> {

    /**
     * Sends the cart, sample-room, removal and wish-list requests; built once from the Activity in
     * the constructor.
     */
    private OrderModule mOrderModele;
    /**
     * Sends the dynamic banner and recommendation-page requests.
     */
    private OtherModule otherModule;
    /**
     * Valid purchase-cart rows from the last getShoppingData success; the same instance is cleared
     * and refilled on each later success.
     */
    private ArrayList<ShoppingPrototypeRoomBean> shopBeanList;
    /**
     * Valid sample-room rows from the last getProtoTypeData success; the instance is reused
     * between calls.
     */
    private ArrayList<ShoppingPrototypeRoomBean> sampleList;
    /**
     * Invalid purchase-cart rows, each with isShow set to true when added.
     */
    private ArrayList<ShoppingPrototypeRoomBean> overDueShopBeanList;
    /**
     * Invalid sample-room rows, each with isShow set to true when added.
     */
    private ArrayList<ShoppingPrototypeRoomBean> overDuesampleList;

    /**
     * Cart ids gathered by moveToWish; cleared at the start of every call.
     */
    private ArrayList<Integer> selectArry = new ArrayList<>();
    /**
     * Id array rebuilt by both moveToWish and deletCart, so each call replaces what the other
     * left.
     */
    private int[] mId;
    /**
     * Selected cart ids gathered by deletCart; a local list of the same name hides it inside
     * deletCartItem.
     */
    private List<Integer> data = new ArrayList<>();

    public ShoppingPresent(Activity context, ShoppingView shoppingView) {
        super(context, shoppingView);
        this.mOrderModele = new OrderModule(context);
        this.otherModule = new OtherModule(context);
    }

    /**
     * 购物车商品
     */
    public void getShoppingData() {
        // Loading is turned off, so the list fills in with no progress dialog.
        ProgressObserver<ArrayList<ShoppingPrototypeRoomBean>> progressObserver = new ProgressObserver<ArrayList<ShoppingPrototypeRoomBean>>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<ShoppingPrototypeRoomBean>>() {
            @Override
            public void onSuccess(ArrayList<ShoppingPrototypeRoomBean> shoppingPrototypeRoomBeans) {
                /**
                 * 购物车data数据
                 */
                shopBeanList = getShopBeanList(shopBeanList);
                overDueShopBeanList = getShopBeanList(overDueShopBeanList);
                for (int i = 0; i < shoppingPrototypeRoomBeans.size(); i++) {
                    /**
                     * 区分商品是否有效
                     */
                    if (shoppingPrototypeRoomBeans.get(i).getIsValid() == 1) {
                        shopBeanList.add(shoppingPrototypeRoomBeans.get(i));
                    } else {
                        ShoppingPrototypeRoomBean overdueBean = shoppingPrototypeRoomBeans.get(i);
                        // Invalid rows are marked selected as they are added.
                        overdueBean.setShow(true);
                        overDueShopBeanList.add(overdueBean);
                    }
                }
                // Valid rows are delivered first, then the overdue rows, with both lists rebuilt
                // by this response.
                getView().getShopping(shopBeanList);
                getView().getOverDueShopping(overDueShopBeanList);
            }
        });

        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });

        // The request runs under this presenter's subscriptions, and results arrive through the
        // listeners above.
        addSubscription(mOrderModele.getShopping(getContext()), progressObserver);
    }

    /**
     * @param shoppingPrototypeRoomBeans
     * @Description: 购物车Bean 对象集合
     */
    public ArrayList<ShoppingPrototypeRoomBean> getShopBeanList(ArrayList<ShoppingPrototypeRoomBean> shoppingPrototypeRoomBeans) {
        if (shoppingPrototypeRoomBeans == null) {
            shoppingPrototypeRoomBeans = new ArrayList<>();
        } else {
            shoppingPrototypeRoomBeans.clear();
        }
        return shoppingPrototypeRoomBeans;
    }

    /**
     * 样板间商品详情
     */
    public void getProtoTypeData() {
        ProgressObserver<ArrayList<ShoppingPrototypeRoomBean>> progressObserverSize = new ProgressObserver<ArrayList<ShoppingPrototypeRoomBean>>(getContext());

        progressObserverSize.setShowLoading(false);
        progressObserverSize.addOnSucceedListener(new OnSuccessListener<ArrayList<ShoppingPrototypeRoomBean>>() {
            @Override
            public void onSuccess(ArrayList<ShoppingPrototypeRoomBean> shoppingPrototypeRoomBeans) {
                /**
                 * 获取样板间商品data数据
                 */
                sampleList = getShopBeanList(sampleList);
                overDuesampleList = getShopBeanList(overDuesampleList);
                for (int i = 0; i < shoppingPrototypeRoomBeans.size(); i++) {
                    /**
                     * 区分是否为有效商品
                     */
                    if (shoppingPrototypeRoomBeans.get(i).getIsValid() == 1) {
                        sampleList.add(shoppingPrototypeRoomBeans.get(i));
                    } else {
                        ShoppingPrototypeRoomBean overdueBean = shoppingPrototypeRoomBeans.get(i);
                        overdueBean.setShow(true);
                        overDuesampleList.add(overdueBean);
                    }

                }
                getView().getPrototypeRoom(sampleList);
                getView().getOverDuePrototypeRoom(overDuesampleList);
            }
        });

        progressObserverSize.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);

            }
        });

        addSubscription(mOrderModele.getPrototypeRoom(getContext()), progressObserverSize);

    }

    /**
     * 购物車刪除数据删除接口
     */
    public void removeCart(int... mcartId) {
        ProgressObserver<Object> progressObserver = new ProgressObserver<Object>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {

            @Override
            public void onSuccess(Object o) {
                getView().deleShopeSucces(true);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {

            @Override
            public void onError(Throwable throwable) {

                toast(throwable);
                getView().getError(throwable);
                getView().deleShopeSucces(false);
            }
        });

        // The token comes from shared preferences on each call, not from a field.
        String token = SharedPreferencesUtils.getToken(getContext());
        JSONObject removeCartJson = new JSONObject();
        JSONArray arrayJson = new JSONArray();
        for (int i = 0; i < mcartId.length; i++) {
            arrayJson.put(mcartId[i]);

        }
        // A JSONException here is only printed, and the request still goes out with whatever keys
        // were set.
        try {
            removeCartJson.put("token", token);
            removeCartJson.put("cart_ids", arrayJson);
        } catch (JSONException j) {
            j.printStackTrace();
        }

        addSubscription(mOrderModele.removeCart(removeCartJson.toString()), progressObserver);

    }


    /**
     * 样板间刪除数据删除接口
     */
    public void removeSample(int... sampleCartId) {

        ProgressObserver<Object> progressObserver = new ProgressObserver<Object>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {

            @Override
            public void onSuccess(Object o) {
                getView().deleShopeSucces(true);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {

            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
                getView().deleShopeSucces(false);
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        JSONObject removeCart = new JSONObject();
        JSONArray arrayJson = new JSONArray();

        for (int i = 0; i < sampleCartId.length; i++) {
            arrayJson.put(sampleCartId[i]);

        }
        try {
            removeCart.put("token", token);
            removeCart.put("cart_ids", arrayJson);
        } catch (JSONException j) {
            j.printStackTrace();
        }
        addSubscription(mOrderModele.removeSample(removeCart.toString()), progressObserver);

    }


    /**
     * 加入收藏
     */
    public void addMoveToWish(JSONArray array, int... mcartId) {

        ProgressObserver<Object> progressObserver = new ProgressObserver<Object>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {

            @Override
            public void onSuccess(Object o) {
                getView().deleRoomSucces(true);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {

            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().deleRoomSucces(false);
                getView().getError(throwable);
            }
        });

        String token = SharedPreferencesUtils.getToken(getContext());
        JSONObject moveToWish = new JSONObject();
        JSONArray arrayJson = new JSONArray();
        for (int i = 0; i < mcartId.length; i++) {
            arrayJson.put(mcartId[i]);

        }
        try {
            moveToWish.put("token", token);
            // productIds holds the caller's array of {product_id, trace_id} objects as given,
            // while cart_ids is built from the varargs.
            moveToWish.put("productIds", array);
            moveToWish.put("cart_ids", arrayJson);
            moveToWish.put("version", "4.2.3");
        } catch (JSONException j) {
            j.printStackTrace();
        }
        addSubscription(mOrderModele.addMoveToWish(moveToWish.toString()), progressObserver);

    }


    /*
      拼接结算参数
     */
    public void addOrderData(ArrayList<ShoppingPrototypeRoomBean> shopBeanList, int type) {
        // Runs before any insert, so the confirmation screen reads only the rows written by this
        // call.
        DBUtils.delet();
        ProductBean bean = new ProductBean();
        ArrayList<ProductListBean> productList = bean.getProductList();
        LogUtil.i("我来了几次");
        if (shopBeanList != null && shopBeanList.size() > 0) {
            for (int i = 0; i < shopBeanList.size(); i++) {
                if (shopBeanList.get(i).isShow()) {
                    // Declared per row, so a row without options carries none. Only the first
                    // option is read.
                    String mOptionValue = null;
                    String mOptionName = null;
                    String mOptionId = null;

                    ShoppingPrototypeRoomBean.product products = shopBeanList.get(i).getProduct();
                    ShoppingPrototypeRoomBean shopBean = shopBeanList.get(i);
                    // The row's option map is serialised as the sku string, so for example
                    // {"size":"L"} is stored as it is.
                    HashMap<String, String> aa = shopBean.getOption();
                    JSONObject json = new JSONObject(aa);
                    String sku = json.toString();
                    String product_id = shopBean.getProduct_id();
                    int TotalQuantity = products.getQuantity();
                    double final_price = products.getFinal_price();
                    String imgUrl = products.getCover().getOri();
                    int quantity = shopBean.getQuantity();
                    // A null options list, an empty list, or a NullPointerException while reading
                    // the first option all leave the three option values null for this row.
                    if (shopBeanList.get(i).getOptions() != null) {
                        try {
                            if (shopBeanList.get(i).getOptions().size() > 0) {
                                mOptionValue = shopBeanList.get(i).getOptions().get(0).getValue();
                                mOptionId = String.valueOf(shopBeanList.get(i).getOptions().get(0).getProduct_option_id());
                                mOptionName = shopBeanList.get(i).getOptions().get(0).getName();
                            }
                        } catch (NullPointerException mNull) {
                        }

                    }
                    LogUtil.i("quantity" + quantity + "quantityall" + TotalQuantity);



                    ProductListBean listBean = getSLSPostBean(mOptionName, mOptionId, products);
                    listBean.setBuy_quantity(String.valueOf(quantity));
                    productList.add(listBean);

                    // Integer.valueOf throws NumberFormatException if product_id is not a decimal
                    // integer, which stops the loop and skips the activity start.
                    DBUtils.insertShoppingData(products.getName(), sku, quantity, final_price, imgUrl, TotalQuantity, Integer.valueOf(product_id), mOptionValue,shopBean.getTrace_id());
                }


            }
            if (DBUtils.queryData().size() > 0) {

                // The log entry and the activity both receive the same type, so the confirmation
                // screen knows which cart it came from.
                SLSPostManger.postPurchaseOrderClickLog(String.valueOf(type),new Gson().toJson(productList));
                getContext().startActivity(AffirmOrderActivity.newInstate(getContext(), type));

            }
        } else {
            ToastUtils.show("请选择商品结算");

        }
    }

    /**
     * Builds the checkout log entry for one product. buy_quantity starts from the product's
     * quantity and is replaced by the caller with the cart quantity.
     */
    private ProductListBean getSLSPostBean(String optionName, String optionId, ShoppingPrototypeRoomBean.product products) {
        ProductListBean listBean = new ProductListBean();
        listBean.setProduct_id(String.valueOf(products.getProductId()));
        listBean.setTitle(products.getName());
        listBean.setBuy_price(String.valueOf(products.getFinal_price()));
        // The boolean is logged as the string "true" or "false".
        listBean.setIs_special(String.valueOf(products.isIs_special()));
        listBean.setOption_id(optionId);
        listBean.setOption_name(optionName);
        listBean.setUnit(products.getUnit());
        listBean.setBuy_quantity(String.valueOf(products.getQuantity()));
        listBean.setBuy_model(products.getModel());
        return listBean;
    }

    /**
     * 点击子项收藏
     */
    public void moveToWishItem(JSONArray array,int productId) {
        addMoveToWish(array, productId);
    }

    /**
     * 加入收藏
     */
    public void moveToWish(ArrayList<ShoppingPrototypeRoomBean> shopBeanList,int type) {
        ArrayList<SLSCollerctBean> sls = new ArrayList<>();
        sls.clear();
        selectArry.clear();
        JSONArray array = new JSONArray();
        if (!(shopBeanList == null) && shopBeanList.size() > 0) {

            for (int i = 0; i < shopBeanList.size(); i++) {
                if (shopBeanList.get(i).isShow()) {
                    selectArry.add(shopBeanList.get(i).getCartId());
                    ShoppingPrototypeRoomBean.product products = shopBeanList.get(i).getProduct();
                    sls.add(new SLSCollerctBean(products.getName(), String.valueOf(products.getFinal_price()), String.valueOf(products.getProductId()), String.valueOf(products.isIs_special())));
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("product_id", shopBeanList.get(i).getProduct_id());
                        if (ComStringUtils.isNullString(shopBeanList.get(i).getTrace_id())){
                            obj.put("trace_id", " ");
                        }else {
                            obj.put("trace_id", shopBeanList.get(i).getTrace_id());
                        }
                        array.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The boxed ids are copied into an int array because addMoveToWish takes int varargs.
            mId = new int[selectArry.size()];

            for (int j = 0; j < selectArry.size(); j++) {
                mId[j] = selectArry.get(j);
                LogUtil.i("Onclick: 当前已经点击的id:" + mId[j]);

            }
            SLSPostManger.postCollectClickLog(type ==0?"app.cart.purchase.collect":"app.cart.simple.collect",sls);

            addMoveToWish(array, mId);
        } else {
            ToastUtils.show("无数据");
        }
    }

    /**
     * 购物车单个删除
     */
    public void deletCartItem(int type,int mCartId) {
        List<Integer> data = new ArrayList<>();
        data.add(mCartId);
        if (type == 0) {
            removeCart(mCartId);
            SLSPostManger.postDelItemLog("app.cart.purchase.delItem",data.toString(),"商品订单");
        } else {
            removeSample(mCartId);
            SLSPostManger.postDelItemLog("app.cart.sample.delItem",data.toString(),"样板");

        }
    }

    /**
     * 数据删除
     */
    public void deletCart(ArrayList<ShoppingPrototypeRoomBean> shopBeanList, int cartType) {
        if (!(data == null)) {
            data.clear();
        }

        if (shopBeanList != null && shopBeanList.size() > 0) {

            for (int i = 0; i < shopBeanList.size(); i++) {
                if (shopBeanList.get(i).isShow()) {
                    data.add(shopBeanList.get(i).getCartId());
                }

            }

            mId = new int[data.size()];
            for (int j = 0; j < data.size(); j++) {
                mId[j] = data.get(j);
            }
            if (cartType == 0) {
                removeCart(mId);
                SLSPostManger.postDelItemLog("app.cart.purchase.delItem",data.toString(),"商品订单");
            } else {
                removeSample(mId);
                SLSPostManger.postDelItemLog("app.cart.sample.delItem",data.toString(),"样板");
            }
        } else {
            ToastUtils.show("无数据");
        }

    }


    /**
     * 全选或取消全选
     */
    public void ondataSelectAll(ArrayList<ShoppingPrototypeRoomBean> shop, boolean mLogic) {
        if (shop != null && !shop.isEmpty()) {
            if (mLogic) {
                for (int i = 0; i < shop.size(); i++) {
                    shop.get(i).setShow(true);
                }
            } else {
                for (int i = 0; i < shop.size(); i++) {
                    shop.get(i).setShow(false);
                }
            }
        }
    }


    /**
     * 动态数据
     */

    public void getDynamicData(boolean showLoading, String position, boolean isRoom, String productId) {
        ProgressObserver<HomeDynamicBean> progressObserver = new ProgressObserver<>(getContext());
        // Unlike the cart requests, the caller decides whether a loading indicator is shown.
        progressObserver.setShowLoading(showLoading);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                getView().getHomeDynamicData(homeDynamicBean);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        map.put("position", position);
        map.put("product_id", position);
        if (isRoom) {
            map.put("product_id", productId);
        } else {
            map.put("sample_id", productId);
        }
        addSubscription(otherModule.getBannerData(map), progressObserver);
    }

    /**
     * 推荐商品数据
     */
    private List<HomeFootDataBean> mData;
    private RecommendAdapter mFootAdapter;

    /**
     * Loads one recommendation page. mIsRefreshOrFoot true replaces the adapter data and clears
     * the caller's productslist. false appends the page only when it has at least one item. Both
     * paths then retag every adapter item. setFootData must run first, since an empty mFootAdapter
     * on either path throws.
     */
    public void getDynamicFootData(int page, RefreshLayout refreshLayout, boolean mIsRefreshOrFoot, String typeAd, ArrayList<String> productslist) {
        ProgressObserver<HomeFootBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        refreshLayout.finishLoadMore();
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeFootBean>() {
            @Override
            public void onSuccess(HomeFootBean homeFootBean) {
                mData = homeFootBean.getData();
                // The response is stored in mData before this check, so a late response still
                // replaces the cached page even when no view is attached.
                if (getView() == null) return;
                getView().getHomeBottomDynamicData(mData);
                getView().getLoadMore(homeFootBean.getLastPage());
                // A null page counts as size 0, so load-more appends nothing for it.
                int Dsize = (mData == null) ? 0 : mData.size();

                if (mIsRefreshOrFoot) {
                    productslist.clear();
                    mFootAdapter.setNewData(mData);
                } else {
                    if (Dsize > 0) {
                        loadMore(mData);
                    }
                }
                setRecommendViewTag(typeAd);//设置点击标签
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                if (getView() == null) return;
                getView().getError(throwable);
                refreshLayout.finishLoadMore();
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        // The typeAd value also picks the click-tag prefix in setRecommendViewTag.
        map.put("position", typeAd);
        map.put("page", page);
        addSubscription(otherModule.getProductData(map), progressObserver);
    }

    /**
     * Gives each adapter item a 1-based click tag. With typeAd "cart", item 0 gets
     * "app.cart.purchase.productList.1". Any other typeAd gets the sample prefix. It does nothing
     * when the adapter is not built yet or holds no items.
     */
    private void setRecommendViewTag(String typeAd) {
        if (mFootAdapter == null) return;
        List<HomeFootDataBean> date = mFootAdapter.getData();

        if (date == null || date.size() < 1) return;
        for (int i = 0; i < date.size(); i++) {
            if ("cart".equals(typeAd)) {
                date.get(i).setTagClick("app.cart.purchase.productList." + (i+1));
            } else {
                date.get(i).setTagClick("app.cart.sample.productList." + (i+1));
            }
        }
    }

    /**
     * Appends a page to the existing adapter data; it needs mFootAdapter from setFootData.
     */
    public void loadMore(List<HomeFootDataBean> mData) {
        mFootAdapter.addData(mData);
    }

    /**
     * Inflates the footer with no parent, so the layout's root layout parameters are not applied.
     */
    public View setFootView() {
        return getContext().getLayoutInflater().inflate(R.layout.layout_foot_veiw, null);
    }


    public View setOverDueFootView() {

        return getContext().getLayoutInflater().inflate(R.layout.layout_foot_overdueveiw, null);
    }

    private RecyclerView mFootRcy;

    /**
     * Inflates the recommendation block, creates the adapter that getDynamicFootData fills, and
     * wires a click handler. The handler opens product details through the passed context, using
     * the product id at that position in mData.
     */
    public View setFootData(Context context) {

        // A throwaway FrameLayout is passed with attachToRoot false so the root's layout
        // parameters are resolved without adding the view anywhere.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_dynamic_bottom, new FrameLayout(getContext()), false);
        mFootRcy = view.findViewById(R.id.mRcy);

        mFootAdapter = new RecommendAdapter(R.layout.item_view_recommend);
        mFootAdapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(@Nullable QuickAdapter<?, ?> adapter, @NotNull View view, int position) {

                int productId = mData.get(position).getProductId();
                context.startActivity(CommodityDetailsActivity.newInstance(context, productId));
            }
        });
        // The decoration is added only while hasFixedSize is false, and the flag is then set. A
        // second pass over the same RecyclerView therefore does not stack another spacing
        // decoration.
        if (!mFootRcy.hasFixedSize()) {
            mFootRcy.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dip2px(AppContext.get(), 10), true));
            mFootRcy.setHasFixedSize(true);
        }
        // A two-column grid, matching the column count given to GridSpacingDecoration.
        mFootRcy.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mFootRcy.setAdapter(mFootAdapter);

        return view;
    }

    /**
     * Looks up the child with id ll_base_gyl in the item at position; it needs mFootAdapter from
     * setFootData.
     */
    public View getRecommendView(int position) {
        return mFootAdapter.getViewByPosition(position, R.id.ll_base_gyl);
    }

    /**
     * Returns the adapter built by setFootData, or null before that call.
     */
    public RecommendAdapter getRecommendAdapter() {
        return mFootAdapter;
    }


    /**
     * 设置头部view
     */
    public View setHeadView() {
        // Inflated against a throwaway FrameLayout and not attached, so the caller decides where
        // the empty-cart header goes.
        return LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_shopping, new FrameLayout(getContext()), false);
    }
}
