/*
 * Fills the order list. Each row shows the order number, the total prefixed with ¥, the summed
 * product quantity, a status text and action buttons chosen from the numeric status code, plus a
 * nested OrderShopAdapter for the order's products. Taps go to four optional callbacks, each
 * registered through its own setter and checked for null before use: row and product taps go to
 * LineCallBack, Btn1 to CancelCallBack, Btn2 to PayCallBack and Btn3 to RefundCallBack. The
 * meaning of Btn1 and Btn2 depends on whether the status code is 3.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.OrdersBean;
import com.zaltemex.work.utils.MathUtils;
import com.zaltemex.work.utils.MyListView;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<OrdersBean> list;
	private OrderShopAdapter adapter;
	private int num;

	public OrderAdapter(Context context, ArrayList<OrdersBean> list, int num) {
		this.context = context;
		this.list = list;
		this.num = num;
	}

	/**
	 * Receives the row position and the order id when the Btn3 refund action is tapped.
	 */
	public interface RefundCallBack {
		void RefundCallBack(int Position, String Id);
	}

	private RefundCallBack listenerRefund;

	public void RefundCallBackListener(RefundCallBack listener) {
		this.listenerRefund = listener;
	}

	/**
	 * isOrder tells the receiver which id it got: true with the order id for cancelling, or false
	 * with the shipping number for the logistics query on status 3.
	 */
	public interface CancelCallBack {
		void CancelCallBack(int Position, String Id, boolean isOrder);
	}

	private CancelCallBack listenerCancel;

	public void CancelCallBackListener(CancelCallBack listener) {
		this.listenerCancel = listener;
	}

	/**
	 * isOrder is true with the order number for paying, or false with the order id for confirming
	 * receipt on status 3; the third value is the order total in both cases.
	 */
	public interface PayCallBack {
		void PayCallBack(boolean isOrder, String Id, String no);
	}

	private PayCallBack listenerPay;

	public void PayCallBackListener(PayCallBack listener) {
		this.listenerPay = listener;
	}

	/**
	 * Receives the row position and the order id for a tap on the row or on one of its products.
	 */
	public interface LineCallBack {
		void LineCallBack(int Position, String Id);
	}

	private LineCallBack listenerLine;

	public void LineCallBackListener(LineCallBack listener) {
		this.listenerLine = listener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order, null);
			holder.id = (TextView) convertView.findViewById(R.id.order_adp_orderNo);
			holder.status = (TextView) convertView.findViewById(R.id.order_adp_orderState);
			holder.money = (TextView) convertView.findViewById(R.id.order_adp_orderTotal);
			holder.listview = (MyListView) convertView.findViewById(R.id.order_adp_listview);
			holder.num = (TextView) convertView.findViewById(R.id.order_adp_orderNum);
			holder.Btn1 = (TextView) convertView.findViewById(R.id.order_adp_orderBtn1);
			holder.Btn2 = (TextView) convertView.findViewById(R.id.order_adp_orderBtn2);
			holder.Btn3 = (TextView) convertView.findViewById(R.id.order_adp_orderBtn3);
			holder.Line = (LinearLayout) convertView.findViewById(R.id.order_adp_line);
			holder.BtnLine = (LinearLayout) convertView.findViewById(R.id.order_adp_line_btn);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		holder.id.setText(list.get(position).getOrderNo());
		holder.money.setText("¥ " + MathUtils.formatToNumber(list.get(position).getTotal()));
		// This local count shadows the num field. It sums the quantity over all products; e.g.
		// quantities 2, 1 and 3 give "共 6 件商品".
		int num = 0;
		for (int i = 0; i < list.get(position).getProducts().size(); i++) {
			if (list.get(position).getProducts().size() == i + 1) {
				num += list.get(position).getProducts().get(i).getQuantity();
			} else {
				num += list.get(position).getProducts().get(i).getQuantity();
			}
		}
		holder.num.setText("共 " + num + " 件商品");

		// Integer.valueOf parses the status string, so a non-numeric status throws
		// NumberFormatException here and in the click handlers. The labels are set before the
		// visibility; e.g. status 13 gets the cancel and pay labels, but the switch below hides
		// both buttons.
		if (Integer.valueOf(list.get(position).getOrder_status_id()) == 3) {
			holder.Btn1.setText("物流查询");
			holder.Btn2.setText("确认收货");
		} else {
			holder.Btn1.setText("取消订单");
			holder.Btn2.setText("付款");
		}

		// Only the listed codes set a status text and show buttons. Any other code clears the
		// status text and hides the buttons. Btn3, the refund trigger, is shown only for 2 and 13.
		switch (Integer.valueOf(list.get(position).getOrder_status_id())) {
			case 0:
				holder.status.setText("待付款");
				holder.Btn1.setVisibility(View.VISIBLE);
				holder.Btn2.setVisibility(View.VISIBLE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.status.setText("待发货");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.VISIBLE);
				holder.BtnLine.setVisibility(View.VISIBLE);
				break;
			case 3:
				holder.status.setText("已发货");
				holder.Btn1.setVisibility(View.VISIBLE);
				holder.Btn2.setVisibility(View.VISIBLE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.VISIBLE);
				break;
			case 5:
				holder.status.setText("已完成");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.GONE);
				break;
			case 7:
				holder.status.setText("已取消");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.GONE);
				break;
			case 11:
				holder.status.setText("已退款");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.GONE);
				break;
			case 13:
				holder.status.setText("已支付");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.VISIBLE);
				holder.BtnLine.setVisibility(View.VISIBLE);
				break;
			case 17:
				holder.status.setText("退款中");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.GONE);
				break;
			case 15:
				holder.status.setText("已处理");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.GONE);
				break;
			default:
				holder.status.setText("");
				holder.Btn1.setVisibility(View.GONE);
				holder.Btn2.setVisibility(View.GONE);
				holder.Btn3.setVisibility(View.GONE);
				holder.BtnLine.setVisibility(View.GONE);
				break;
		}

		// A new OrderShopAdapter is built on every bind, so the nested list always shows this
		// order's products; the adapter field keeps only the most recent one.
		adapter = new OrderShopAdapter(context, list.get(position).getProducts(), true);
		holder.listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// A product tap is reported as a tap on the whole order. It is then logged with the order
		// number, the total and the status text as currently shown in the holder, under the
		// app.orderList.reviewOrder key. Nothing is logged when no line listener is set.
		adapter.LineCallBackListener(new OrderShopAdapter.LineCallBack() {

			@Override
			public void LineCallBack(int Position) {
				if (listenerLine != null) {
					listenerLine.LineCallBack(position, list.get(position).getOrder_id());
					SLSPostManger.postReviewOrderClickLog(String.valueOf(list.get(position).getOrderNo()), String.valueOf(list.get(position).getTotal()), holder.status.getText().toString().trim(),"app.orderList.reviewOrder");
				}
			}
		});
		// Unlike the product tap, a tap on the order row itself posts no log.
		holder.Line.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listenerLine != null) {
					listenerLine.LineCallBack(position, list.get(position).getOrder_id());
				}

			}
		});

		// The status is read again at click time: on 3 the tap sends the shipping number with
		// isOrder false, and otherwise the order id with isOrder true.
		holder.Btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listenerCancel != null) {
					if (Integer.valueOf(list.get(position).getOrder_status_id()) == 3) {
						listenerCancel.CancelCallBack(position, list.get(position).getShipping_no(), false);
					} else {
						listenerCancel.CancelCallBack(position, list.get(position).getOrder_id(), true);
					}
				}

			}
		});

		// On status 3 this confirms receipt and sends the order id with false; otherwise it pays
		// and sends the order number with true. The total is sent in both cases.
		holder.Btn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listenerPay != null) {
					if (Integer.valueOf(list.get(position).getOrder_status_id()) == 3) {
						listenerPay.PayCallBack(false, list.get(position).getOrder_id(), list.get(position).getTotal());
					} else {
						listenerPay.PayCallBack(true, list.get(position).getOrderNo(), list.get(position).getTotal());
					}
				}
			}
		});

		// Sends the order id, not the order number, to the refund callback.
		holder.Btn3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listenerRefund != null) {
					listenerRefund.RefundCallBack(position, list.get(position).getOrder_id());
				}
			}
		});

		return convertView;

	}

	/**
	 * Child views of one order row, looked up once and kept in the row's tag.
	 */
	class HolderView {
		private TextView id, num, money, status, Btn1, Btn2, Btn3;
		private LinearLayout Line, BtnLine;
		private MyListView listview;
	}

}
