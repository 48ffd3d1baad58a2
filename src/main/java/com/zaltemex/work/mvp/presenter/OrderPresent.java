/*
 * Drives order screens for an OrderView through OrderModule: it lists orders, cancels, refunds and
 * completes an order, and loads one order's details. Each method builds a ProgressObserver with
 * loading turned on and attaches success and error listeners. It then puts the caller's token into
 * an HttpRequestMap and hands the module's request plus the observer to addSubscription. The three
 * state-changing calls report back through the same view method, OrderType, told apart only by its
 * first argument: 1 for cancel, 2 for refund, 3 for complete.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.order.OrdersBean;
import com.zaltemex.work.mvp.bean.other.CommonBean;
import com.zaltemex.work.mvp.interfaces.OrderView;
import com.zaltemex.work.mvp.module.OrderModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class OrderPresent extends MvpPresenter<OrderView> {
    /**
     * Created once in the constructor from the same Activity and shared by every request method
     * below.
     */
    OrderModule muUserModule;
    public OrderPresent(Activity activity, OrderView view) {
        super(activity, view);
        muUserModule = new OrderModule(activity);
    }

    /**
    * 订单列表
     **/
    public void getOrderList(String token, String status, int page){
        ProgressObserver<CommonBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                getView().getOrderList(bean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                // Only the list call forwards errors to getView().getError in addition to the
                // toast; the cancel, refund, complete and detail calls only toast.
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        // version is a fixed string sent with every list request, independent of the caller's
        // arguments.
        map.put("version", "4.2.3");
        map.put("status", status);
        // page is turned into text by string concatenation, so page 2 is sent as "2".
        map.put("page", "" + page);
        addSubscription(muUserModule.getOrderList(map),observer);
    }
    /**
     * 取消订单
     */
    public void CancelOrder(String token,String id){
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The second argument is true in all three action methods, because this listener
                // runs only on success; failures never call OrderType.
                getView().OrderType(1,true);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        // The order id goes to the module as its own argument, not in the map, which holds only
        // the token.
        addSubscription(muUserModule.CancelOrder(id,map),observer);
    }
    /**
     * 订单退款
     */
    public void RefundOrder(String token,String id){
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // Code 2 marks a refund; any view logic that branches on OrderType must keep 1, 2
                // and 3 in step with these three methods.
                getView().OrderType(2,true);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        addSubscription(muUserModule.RefundOrder(id,map),observer);

    }
    /**
     * 完成订单
     */
    public void CompleteOrder(String token,String id){
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().OrderType(3,true);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        // This follows the same shape as CancelOrder and RefundOrder: the id is passed separately
        // and the token goes in the map.
        addSubscription(muUserModule.CompleteOrder(id,map),observer);
    }
    /**
     *  订单详情
     */
    public void OrderDetail(String token,String id){
        ProgressObserver<OrdersBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<OrdersBean>() {
            @Override
            public void onSuccess(OrdersBean bean) {
                getView().OrderDetail(bean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        // Unlike the three actions above, the detail request sends the id inside the map under
        // order_id.
        map.put("order_id", id);
        addSubscription(muUserModule.OrderDetail(map),observer);
    }
}
