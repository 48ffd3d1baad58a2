/*
 * Drives a product detail screen: it loads one product through OrderModule, passes its images,
 * detail, title and commission to the view, and keeps the share fields for later. Cart and
 * prototype-room requests take an options JSON string built by getJsonOptions from the user's
 * selections, wrap it with the stored token, product id and trace id, and report success through
 * addSucess. Favourite and unfavourite calls set the static isCollection flag on
 * CommodityDetailsActivity before notifying the view. share opens a dialog whose four icons call
 * back into onClick, which logs the channel and shares using the fields filled by getProductInfo,
 * so those stay null until a load succeeds.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.CommodityOptionsBean;
import com.zaltemex.work.mvp.bean.order.CommodityPageBean;
import com.zaltemex.work.mvp.bean.order.CommodityValues;
import com.zaltemex.work.mvp.bean.order.ShoppingBean;
import com.zaltemex.work.mvp.interfaces.CommodityDetailsView;
import com.zaltemex.work.mvp.module.OrderModule;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.thirdparty.share.ShareStringUtils;
import com.zaltemex.work.widget.OrderDialogNew;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailsPresent extends MvpPresenter<CommodityDetailsView> implements View.OnClickListener {

    /**
     * Created once in the constructor and reused by every request method in this presenter.
     */
    private OrderModule mOrderModule;
    private String imgPath = "http://i1.sinaimg.cn/ent/d/2008-06-04/U105P28T3D2048907F326DT20080604225106.jpg";
    /**
     * Request body for the latest cart or prototype-room call; both methods replace it with a new
     * object on each call, so it only ever holds the most recent body.
     */
    private JSONObject fristData;
    private JSONObject wwfristData;
    /**
     * Set by share(); onClick dismisses it, so onClick relies on share() having run first.
     */
    private Dialog mDialog;
    /**
     * Share fields copied from the product detail on a successful getProductInfo; until then they
     * are null, and onClick passes them as they are to the share call and the log.
     */
    private String imgUrl, title, share_content, share_url;
    private ShareAction mShareAction;

    public CommodityDetailsPresent(Activity context, CommodityDetailsView view) {
        super(context, view);
        mOrderModule = new OrderModule(getContext());
    }

    /**
     * Loads the product by id with a loading indicator; on success the share fields are stored
     * before the four view callbacks run, and on failure the error is shown and the screen closes
     * two seconds later.
     */
    public void getProductInfo(int id) {
        ProgressObserver<CommodityPageBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<CommodityPageBean>() {
            @Override
            public void onSuccess(CommodityPageBean commodityPageBean) {
                title = commodityPageBean.getDetail().getMetaTitle();
                share_content = commodityPageBean.getDetail().getShare_content();
                share_url = commodityPageBean.getDetail().getShare_url();
                imgUrl = commodityPageBean.getDetail().getCover().getMedian();
                getView().getBannerData(commodityPageBean.getImages());
                getView().getcommodityData(commodityPageBean.getDetail());
                getView().getTirtle(commodityPageBean);
                getView().getCommission(commodityPageBean.getDetail().getShare_commission());
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                // timer emits a single value after two seconds, so onNext runs once and finishes
                // the activity after the error toast has appeared.
                Observable.timer(2, TimeUnit.SECONDS).subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


            }
        });
        // The success and error listeners are attached above, before the request is subscribed
        // here.
        addSubscription(mOrderModule.getCommodityDetails(id, getContext()), observer);
    }

    /**
     * Adds the product to the cart; optionList must be a JSON object string such as getJsonOptions
     * returns, and it is nested under the options key of the body sent to OrderModule.
     */
    public void addShopping(int product_id, int qiantity, String optionList, String traceId) {
        ProgressObserver<ShoppingBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ShoppingBean>() {
            @Override
            public void onSuccess(ShoppingBean shoppingBean) {
                getView().addSucess();
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                ToastUtils.show("失败");
            }
        });
        try {
            // Parsing optionList is the first step that can throw, so if it is not valid JSON the
            // exception is printed and the request below still goes out with an empty body "{}".
            fristData = new JSONObject();
            JSONObject jsonObject2 = new JSONObject(optionList);
            fristData.put("token", SharedPreferencesUtils.getToken(getContext()));
            fristData.put("product_id", product_id);
            fristData.put("quantity", qiantity);
            fristData.put("trace_id", traceId);
            fristData.put("options", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(mOrderModule.addShopping(fristData.toString()), observer);
    }
    /**
     * Same body as addShopping except that no quantity key is put, sent to addprototypeRoom
     * instead; its error toast shows the exception message rather than a fixed text.
     */
    public void addprototypeRoom(int product_id, int qiantity, String optionList, String traceId) {
        ProgressObserver<ShoppingBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ShoppingBean>() {
            @Override
            public void onSuccess(ShoppingBean shoppingBean) {
                getView().addSucess();
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                ToastUtils.show(e.getMessage());
            }
        });
        try {
            fristData = new JSONObject();
            JSONObject jsonObject2 = new JSONObject(optionList);
            fristData.put("token", SharedPreferencesUtils.getToken(getContext()));
            fristData.put("product_id", product_id);
            fristData.put("trace_id", traceId);
            fristData.put("options", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(mOrderModule.addprototypeRoom(fristData.toString()), observer);
    }

    /**
     * 获取规格id
     */
    public int getClassIdPosition(Set<Integer> stringSet) {
        // Stays -1 for a null or empty set.
        int mClassId = -1;

        LogUtil.i("getClassIdPosition: " + (stringSet == null ? 0 : stringSet.size()));
        if (stringSet != null && stringSet.size() > 0) {
            // Each pass overwrites mClassId, so the result is the last element in the set's
            // iteration order; a single-element set {7} gives 7.
            for (Integer item : stringSet) {
                mClassId = item;
            }
        }

        return mClassId;
    }

    /**
     * 获取json格式的options
     */
    public String getJsonOptions(List<CommodityOptionsBean> commodityOptionsBean) {

        // Maps each option's product option id, as a string key, to the id of its currently
        // selected value.
        JSONObject j = new JSONObject();

        // Example: an option with id 12, position 1 and value ids 55 and 57 adds "12":57; an
        // option with an empty values list adds nothing, and an empty input list gives "{}".
        for (int i = 0; i < commodityOptionsBean.size(); i++) {

            //当前商品选项
            CommodityOptionsBean commodityOptionsBean1 = commodityOptionsBean.get(i);
            //判断是否有选项，有些商品没有商品选项
            if (!commodityOptionsBean1.getValues().isEmpty()) {

                // position indexes the values list, so it must lie in 0..size-1 or get throws.
                int position = commodityOptionsBean1.getPosition();
                //当前选择的选项值
                CommodityValues currentCommodityValues = commodityOptionsBean1.getValues().get(position);
                int optionValueId = currentCommodityValues.getProductOptionValueId();
                try {
                    j.put(String.valueOf(commodityOptionsBean1.getProductOptionId()), optionValueId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LogUtil.i("commodityOptionsBean.getProduct_option_id()" + commodityOptionsBean1.getProductOptionId() + "optionValueId" + optionValueId);
            }
        }


        // String.valueOf calls toString on the JSONObject, giving the compact JSON text that
        // addShopping and addprototypeRoom parse back.
        return String.valueOf(j);

    }

    /**
     * Adds the product to the wishlist with the stored token and the given currency.
     */
    public void collcet(int product_id, String currency) {
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object shoppingBean) {
                // The static flag is set before geCollectSuccre, so the view callback already
                // reads the new state.
                CommodityDetailsActivity.isCollection = true;

                getView().geCollectSuccre();
                ToastUtils.show("收藏成功");

            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        String token = SharedPreferencesUtils.getToken(getContext());

        addSubscription(mOrderModule.wishadd(product_id, token, currency), observer);
    }

    /**
     * Removes the product from the wishlist; mirrors collcet but clears the flag and sends no
     * currency.
     */
    public void uncollcet(int product_id) {
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object shoppingBean) {
                CommodityDetailsActivity.isCollection = false;

                getView().geCollectSuccre();
                ToastUtils.show("取消收藏");

            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        String token = SharedPreferencesUtils.getToken(getContext());

        addSubscription(mOrderModule.wishremove(product_id, token), observer);
    }


    /**
     * 分享的弹框
     */
    public void share() {
        //加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, new FrameLayout(getContext()), false);
        ImageView iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);//微信好友
        ImageView iv_weixin_kj = (ImageView) view.findViewById(R.id.iv_weixin_kj);//微信朋友圈
        ImageView iv_qq = (ImageView) view.findViewById(R.id.iv_qq);//qq
        ImageView iv_QZONE = (ImageView) view.findViewById(R.id.iv_QZONE);//QZONE

        // OrderDialogNew builds the dialog around the inflated view; it is kept in mDialog so
        // onClick can close it after any choice.
        mDialog = OrderDialogNew.getInstance().setDialog(getContext(), view);
        mDialog.show();

        // All four icons are handled by this presenter's onClick.
        iv_weixin.setOnClickListener(this);
        iv_weixin_kj.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_QZONE.setOnClickListener(this);

        // Logs that the dialog was opened, separate from the per-channel log written in onClick.
        SLSPostManger.postshareClickLog();

    }

    /**
     * In every branch except default, the chosen channel is logged first, the share runs only if
     * the needed app is installed (otherwise an install prompt is toasted), and the dialog is then
     * dismissed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin: //跳转微信好友
                SLSPostManger.postshareActionLog("微信",title,share_content,share_url,"微信好友","商品");
                if (UMShareAPI.get(getContext()).isInstall(getContext(), SHARE_MEDIA.WEIXIN))
                    ShareStringUtils.imageToAction(getActivity(), SHARE_MEDIA.WEIXIN, imgUrl, title, share_content, share_url);
                else
                    ToastUtils.show(getContext().getResources().getString(R.string.please_install_wx));
                mDialog.dismiss();
                break;
            case R.id.iv_weixin_kj: //跳转微信朋友圈
                SLSPostManger.postshareActionLog("朋友圈",title,share_content,share_url,"微信朋友圈","商品");
                // Moments is shared through the WeChat app, so the install check uses WEIXIN while
                // the share targets WEIXIN_CIRCLE.
                if (UMShareAPI.get(getContext()).isInstall(getContext(), SHARE_MEDIA.WEIXIN))
                    ShareStringUtils.imageToAction(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, imgUrl, title, share_content, share_url);
                else
                    ToastUtils.show(getContext().getString(R.string.please_install_wx));
                mDialog.dismiss();
                break;
            case R.id.iv_qq: //qq
                SLSPostManger.postshareActionLog("QQ",title,share_content,share_url,"QQ","商品");
                if (UMShareAPI.get(getContext()).isInstall(getContext(), SHARE_MEDIA.QQ))
                    ShareStringUtils.imageToAction(getActivity(), SHARE_MEDIA.QQ, imgUrl, title, share_content, share_url);
                else
                    ToastUtils.show(getContext().getString(R.string.please_install_qq));
                mDialog.dismiss();
                break;
            case R.id.iv_QZONE: //QZONE
                SLSPostManger.postshareActionLog("QQ空间",title,share_content,share_url,"QQ空间","商品");
                // QZONE has its own install check and its own prompt string.
                if (UMShareAPI.get(getContext()).isInstall(getContext(), SHARE_MEDIA.QZONE))
                    ShareStringUtils.imageToAction(getActivity(), SHARE_MEDIA.QZONE, imgUrl, title, share_content, share_url);
                else
                    ToastUtils.show(getContext().getString(R.string.please_install_QZONE));


                mDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
