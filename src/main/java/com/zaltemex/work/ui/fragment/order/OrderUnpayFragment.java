/*
 * Shows a paged list of orders for one status in a pull-to-refresh list and handles the actions on
 * each row. initView and the refresh, load-more and OrderEvent handlers ask OrderPresent for a
 * page, passing the saved token, getStatus() and the page field. The presenter answers through
 * getOrderList or getError, which share page, lastPage, loadingMore and dataList with those
 * handlers. setData switches between the empty hint and the list, and wires the adapter's row
 * callbacks to the detail, pay and tracking screens or to a confirm dialog. Confirmed cancel,
 * receipt and refund calls come back through OrderType, which on success posts an OrderEvent and
 * reloads page 1.
 */
package com.zaltemex.work.ui.fragment.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.OrderAdapter;
import com.zaltemex.work.base.BaseFragmentLazy;
import com.zaltemex.work.mvp.bean.event.OrderEvent;
import com.zaltemex.work.mvp.bean.order.OrdersBean;
import com.zaltemex.work.mvp.bean.other.CommonBean;
import com.zaltemex.work.mvp.interfaces.OrderView;
import com.zaltemex.work.mvp.presenter.OrderPresent;
import com.zaltemex.work.ui.activity.order.OrderDetailActivity;
import com.zaltemex.work.ui.activity.order.OrderPayActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 未支付订单
 */
public class OrderUnpayFragment extends BaseFragmentLazy<OrderPresent> implements OrderView {

    /**
     * All list requests in this class pass the same getStatus() argument, so the initial load,
     * pull-to-refresh, load-more and the event reload all fetch the same list.
     */
    @BindView(R.id.order_all_listview)
    ListView listView;
    @BindView(R.id.order_all_SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.order_line_background)
    LinearLayout hintBackground;
    @BindView(R.id.order_data_line)
    LinearLayout dataBackground;
    /**
     * Replaced by a new OrderAdapter on every non-empty setData call.
     */
    private OrderAdapter adapter;
    /**
     * Holds the rows of all pages loaded so far. A page-1 response replaces its contents and later
     * pages append to it.
     */
    private ArrayList<OrdersBean> dataList = new ArrayList<>();
    private String orderID;

    /**
     * Gives the token passed with every presenter request.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    /**
     * Last page number taken from the newest response. It starts at 0, so a load-more before any
     * response reaches the last-page toast.
     */
    private int lastPage;
    private String msg;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Set only while a load-more request is pending, so getError knows whether to roll back page.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    /**
     * Runs again from OrderType after a successful action, with page already reset to 1.
     */
    @Override
    protected void initView() {
        SmartRefresh.setEnableLoadMore(true);
        SmartRefresh.setEnableRefresh(true);
        SmartRefresh.setEnableFooterFollowWhenNoMoreData(true);
        SmartRefresh.setEnableFooterTranslationContent(true);
        // Load-more runs only when the user pulls the footer up, not when the list reaches its
        // end.
        SmartRefresh.setEnableAutoLoadMore(false);
        SmartRefresh.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        SmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        SmartRefresh.setRefreshFooter(new BallPulseFooter(getContext()));
        getPresenter().getOrderList(sp.getToken(getContext()), getStatus(), page);
    }

    @Override
    protected void initData() {
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the list first means a page-1 response rebuilds it from scratch.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                page = 1;
                getPresenter().getOrderList(sp.getToken(getContext()), getStatus(), page);
                // The header closes as soon as the request is sent, without waiting for the
                // response.
                SmartRefresh.finishRefresh();
            }
        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with lastPage 3 and page 2, page becomes 3 and page 3 is requested;
                // with page 3, only the toast appears.
                if (lastPage > page) {
                    page = page + 1;
                    loadingMore = true;
                    getPresenter().getOrderList(sp.getToken(getContext()), getStatus(), page);
                    SmartRefresh.finishLoadMore();
                } else {
                    ToastUtils.show("最后一页了");
                    SmartRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Order status sent to /orders; the sibling tabs extend this fragment and override it.
     */
    protected String getStatus() {
        return "0";
    }

    @Override
    protected OrderPresent initPresenter() {
        return new OrderPresent(getActivity(), this);
    }

    /**
     * Presenter callback for a list page. loadingMore is cleared here and in getError, so it never
     * outlives the request it marks.
     */
    @Override
    public void getOrderList(CommonBean bean) {
        loadingMore = false;
        // A page-1 result replaces the list, and later pages are appended after the existing rows.
        if (page == 1) {
            dataList.clear();
        }
        if (bean != null || bean.getData().size() > 0) {
            dataList.addAll(bean.getData());
        }
        lastPage = bean.getLast_page();
        setData();
    }

    @Override
    public void OrderDetail(OrdersBean bean) {

    }

    /**
     * The toast is shown whether or not the action succeeded; only a success reloads the list.
     */
    @Override
    public void OrderType(int i /*type 1 取消 2 退款 3 确认收货*/, boolean isTrue) {
        switch (i) {
            case 1:
                toast(getResources().getString(R.string.order_qx_msg));
                break;
            case 2:
                toast(getResources().getString(R.string.order_tk_msg));
                break;
            case 3:
                toast(getResources().getString(R.string.order_sh_msg));
                break;
        }
        // initView is re-run in full. It builds a new header and footer and requests page 1.
        if (isTrue) {
            // Puts the change on the default EventBus, where getEvent-style subscribers reload
            // their lists.
            EventBus.getDefault().post(new OrderEvent());
            dataList.clear();
            page = 1;
            initView();
        }
    }

    /**
     * Reloads page 1 whenever an OrderEvent arrives.
     */
    @Subscribe
    public void getEvent(OrderEvent data) {
        if (dataList != null || dataList.size() > 0) {
            dataList.clear();
        }
        // This always goes back to page 1, so getOrderList replaces the list emptied here.
        page = 1;
        getPresenter().getOrderList(sp.getToken(getContext()), getStatus(), page);
    }


    @OnClick(R.id.order_line_background)
    public void onViewClicked() {
    }

    /**
     * On an empty list it returns before building an adapter, so only the hint view shows.
     */
    private void setData() {
        if (dataList != null && dataList.size() > 0) {
            hintBackground.setVisibility(View.GONE);
            dataBackground.setVisibility(View.VISIBLE);
        } else {
            hintBackground.setVisibility(View.VISIBLE);
            dataBackground.setVisibility(View.GONE);
            return;
        }
        adapter = new OrderAdapter(getContext(), dataList, -1);
        listView.setAdapter(adapter);
        // The four row callbacks below are attached to this new adapter each time setData runs.
        adapter.notifyDataSetChanged();

        /**订单详情*/
        adapter.LineCallBackListener(new OrderAdapter.LineCallBack() {
            @Override
            public void LineCallBack(int type, String orderId) {
                Intent intent = new OrderDetailActivity().newInstance(getActivity());
                intent.putExtra("id", orderId);
                // The detail screen and the pay screen are both started with request code 2022.
                startActivityForResult(intent, 2022);
            }
        });

        /**支付*/
        adapter.PayCallBackListener(new OrderAdapter.PayCallBack() {
            @Override
            public void PayCallBack(boolean isPay, String orderId, String money) {
                // Double.valueOf throws NumberFormatException if the row's money string is not a
                // number.
                if (isPay) {
                    startActivityForResult(new OrderPayActivity().newInstance(getActivity(), orderId
                            , Double.valueOf(money)), 2022);
                } else {
                    /**确认收货: a shipped row's second button*/
                    dialog("确认收货", "你将确认收货", orderId, 2);
                }
            }
        });

        /**取消订单*/
        adapter.CancelCallBackListener(new OrderAdapter.CancelCallBack() {
            @Override
            public void CancelCallBack(int i, String orderID, boolean isCancel) {
                if (isCancel) {
                    dialog("订单取消", "你将取消这个订单", orderID, 1);
                } else {
                    /**物流查询: a shipped row passes its shipping number*/
                    startActivity(new TitleWebViewActivity().newInstance(getContext(), "物流查询", "http://h5.shop.example/logistics/logistics.html?shipping_no=" + orderID));
                }
            }
        });

        /**申请退款*/
        adapter.RefundCallBackListener(new OrderAdapter.RefundCallBack() {
            @Override
            public void RefundCallBack(int Position, String Id) {
                dialog("申请退款", "申请退款", Id, 3);
            }
        });
    }

    /**
     * Type 1 cancels, 2 confirms receipt and 3 requests a refund; any other type does nothing. The
     * positive button, labelled 取消, only dismisses the dialog, and the negative button, labelled
     * 确定, sends the request. The result arrives in OrderType.
     */
    private void dialog(String title, String msg, final String orderID, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(title)
                .setMessage(msg)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {
                            /**取消订单*/
                            getPresenter().CancelOrder(sp.getToken(getContext()), orderID);
                        } else if (type == 2) {
                            /**确认收货*/
                            getPresenter().CompleteOrder(sp.getToken(getContext()), orderID);
                        } else if (type == 3) {
                            /**申请退款*/
                            getPresenter().RefundOrder(sp.getToken(getContext()), orderID);
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * Undoes the page step of a failed load-more so the next pull asks for the same page again.
     * Example: page 2 goes to 3, the request fails, and page goes back to 2.
     */
    @Override
    public void getError(Throwable e) {
        if (loadingMore && page > 1) {
            page = page - 1;
        }
        loadingMore = false;
    }
}
