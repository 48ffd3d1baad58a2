/*
 * Runs the order-confirmation flow against OrderModule: it loads delivery options and addresses,
 * asks for coupons and totals, and submits the order. submitOrder, getTotal and withOrder each
 * rebuild a JSON body from the order lines returned by DBUtils.queryData plus the stored token,
 * and send it as a string. submitOrder hands that string on to submitOder. Every request uses a
 * ProgressObserver whose success callback forwards the result to one AffirmOrderView method and
 * whose error callback shows a toast.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.zaltemex.work.mvp.bean.order.AddressBean;
import com.zaltemex.work.mvp.bean.order.AddressItemBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderReceivingBean;
import com.zaltemex.work.mvp.bean.order.CouponOrderBean;
import com.zaltemex.work.mvp.bean.order.SqliteOrderBean;
import com.zaltemex.work.mvp.bean.order.TotalBean;
import com.zaltemex.work.mvp.interfaces.AffirmOrderView;
import com.zaltemex.work.mvp.module.OrderModule;
import com.zaltemex.work.utils.DBUtils;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.telsario.common.ComStringUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AffirmOrderPresent extends MvpPresenter<AffirmOrderView> {

    private OrderModule module;

    public AffirmOrderPresent(Activity activity, AffirmOrderView mvpView) {
        super(activity, mvpView);
        module = new OrderModule(activity);
    }

    /**
     * The parameter is named token, but submitOrder passes the whole serialized JSON body here,
     * and module.submitOrder receives it unchanged. On success, only the order number is taken
     * from the AffirmOrderBean and handed to getView().gotoChoosePay.
     */
    public void submitOder(String token) {

        ProgressObserver<AffirmOrderBean> progressObservable = new ProgressObserver<AffirmOrderBean>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        progressObservable.addOnSucceedListener(new OnSuccessListener<AffirmOrderBean>() {
            @Override
            public void onSuccess(AffirmOrderBean s) {
                String number = s.getOrderNo();
                getView().gotoChoosePay(number);
            }
        });
        addSubscription(module.submitOrder(token), progressObservable);
    }

    /**
     * Reads the token itself and passes the list of AffirmOrderReceivingBean options straight to
     * getView().getSelectAdress.
     */
    public void distribution() {
        ProgressObserver<ArrayList<AffirmOrderReceivingBean>> progressObservable = new ProgressObserver<ArrayList<AffirmOrderReceivingBean>>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });

        progressObservable.addOnSucceedListener(new OnSuccessListener<ArrayList<AffirmOrderReceivingBean>>() {
            @Override
            public void onSuccess(ArrayList<AffirmOrderReceivingBean> s) {
                getView().getSelectAdress(s);
            }
        });

        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.distribution(token), progressObservable);

    }

    /**
     * Builds the submission body. Each stored order line becomes one products entry with
     * product_id, quantity, trace_id and options, and the top level holds token, shipping,
     * address_id, coupon_id, comment and type. For example, two stored lines give a products array
     * of two objects; zero lines still submit, with an empty products array.
     */
    public void submitOrder(Context context, String shippng_code, int adressId, String coupon_id, String remark, int type) {
        List<SqliteOrderBean> list = DBUtils.queryData();
        JSONArray jsonArray = new JSONArray();
        JSONObject body = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            SqliteOrderBean data = list.get(i);
            try {

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("product_id", data.getProductId());
                jsonObject.put("quantity", data.getNumber());
                // When ComStringUtils.isNullString flags the trace id, a single space is sent
                // instead, so each line that is added carries a trace_id key.
                if (ComStringUtils.isNullString(data.getTraceId())) {
                    jsonObject.put("trace_id", " ");
                } else {
                    jsonObject.put("trace_id", data.getTraceId());
                }

                // getOption() has to hold a JSON object string. If it does not parse, the
                // JSONException skips only this line, because jsonArray.put comes after it, and
                // the loop goes on with the remaining lines.
                jsonObject.put("options", new JSONObject(data.getOption()));
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String token = SharedPreferencesUtils.getToken(context);
        // A JSONException here is only printed; the body built so far is still serialized and
        // submitted.
        try {
            body.put("token", token);
            body.put("products", jsonArray);
            body.put("shipping", shippng_code);
            body.put("address_id", adressId);
            body.put("coupon_id", coupon_id);
            body.put("comment", remark);
            body.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        submitOder(body.toString());


    }

    /**
     * Unwraps the AddressBean and passes only its data list to getView().getAddressListData.
     */
    public void getAddressListData() {
        ProgressObserver<AddressBean> progressObservable = new ProgressObserver<AddressBean>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        progressObservable.addOnSucceedListener(new OnSuccessListener<AddressBean>() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                List<AddressItemBean> data = addressBean.getData();
                getView().getAddressListData(data);
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.getAddressListData(token), progressObservable);
    }


    /**
     * Builds the same per-line products array as submitOrder but without trace_id. The top level
     * holds token, type, products, shipping, address_id and coupon_id, with no comment. adressId
     * is a String here, unlike the int in submitOrder. The TotalBean reply goes to
     * getView().getOrderMoney.
     */
    public void getTotal(String shipping, String adressId, String couponId, int type) {

        // The lines are read fresh on every call, so the total reflects whatever is stored when
        // the request is made.
        List<SqliteOrderBean> list = DBUtils.queryData();
        JSONArray jsonArray = new JSONArray();
        JSONObject body = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            SqliteOrderBean data = list.get(i);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("product_id", data.getProductId());
                jsonObject.put("quantity", data.getNumber());
                jsonObject.put("options", new JSONObject(data.getOption()));
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String token = SharedPreferencesUtils.getToken(getContext());
        try {
            body.put("token", token);
            body.put("type", type);
            body.put("products", jsonArray);
            body.put("shipping", shipping);
            body.put("address_id", adressId);
            body.put("coupon_id", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProgressObserver<TotalBean> progressObservable = new ProgressObserver<TotalBean>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        progressObservable.addOnSucceedListener(new OnSuccessListener<TotalBean>() {
            @Override
            public void onSuccess(TotalBean totalBean) {
                getView().getOrderMoney(totalBean);
            }
        });


        addSubscription(module.getTotal(body.toString()), progressObservable);

    }


    /**
     * Asks for coupons that match the current lines. The body is the same as in getTotal but
     * without type, and the CouponOrderBean reply goes to getView().getCoupon. The three body
     * builders share no code, so a change to the line format has to be made in each of them.
     */
    public void withOrder(String shipping, String adressId, String couponId) {

        List<SqliteOrderBean> list = DBUtils.queryData();
        JSONArray jsonArray = new JSONArray();
        JSONObject body = new JSONObject();
        for (int i = 0; i < list.size(); i++) {
            SqliteOrderBean data = list.get(i);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("product_id", data.getProductId());
                jsonObject.put("quantity", data.getNumber());
                jsonObject.put("options", new JSONObject(data.getOption()));
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String token = SharedPreferencesUtils.getToken(getContext());
        try {
            body.put("token", token);
            body.put("products", jsonArray);
            body.put("shipping", shipping);
            body.put("address_id", adressId);
            body.put("coupon_id", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressObserver<CouponOrderBean> progressObservable = new ProgressObserver<>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        progressObservable.addOnSucceedListener(new OnSuccessListener<CouponOrderBean>() {
            @Override
            public void onSuccess(CouponOrderBean s) {
                getView().getCoupon(s);
            }
        });

        addSubscription(module.withOrder(body.toString()), progressObservable);
    }


}
