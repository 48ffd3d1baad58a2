/*
 * Fills a list of redeemable goods. Each row shows the title, the price followed by 积分 and the
 * cover image. A tap on a row is reported to the listener set through LineCallBackListener, with
 * the row position and the goods id. Rows reuse their inflated views through a HolderView kept in
 * the view tag.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.support.GlideHelper;

import java.util.ArrayList;

public class MailGoodsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MailGoodsBean> list;

	public MailGoodsAdapter(Context context, ArrayList<MailGoodsBean> list) {
		this.context = context;
		this.list = list;
	}

	public interface LineCallBack {
		void LineCallBack(int Position, String Id);
	}

	/**
	 * The listener is typed as OrderAdapter.LineCallBack, so callers register an implementation of
	 * that interface; while it is null, taps are ignored.
	 */
	private OrderAdapter.LineCallBack listenerLine;

	public void LineCallBackListener(OrderAdapter.LineCallBack listener) {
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
		// A new row is inflated and its child views are cached in a HolderView tag; a recycled row
		// reuses that tag, so the lookups run once per row view.
		if (convertView == null) {
			holder = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mailgoods, null);
			holder.title = (TextView) convertView.findViewById(R.id.adp_mailgoods_title);
			holder.img = (ImageView) convertView.findViewById(R.id.adp_mailgoods_img);
			holder.limit = (TextView) convertView.findViewById(R.id.adp_mailgoods_btn);
			holder.total = (TextView) convertView.findViewById(R.id.adp_mailgoods_price);
			holder.line = (LinearLayout) convertView.findViewById(R.id.adp_mailgoods_line);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		holder.title.setText(list.get(position).getTitle());
		holder.total.setText(list.get(position).getPrice() + " 积分");
		GlideHelper.getInstance().displaImage(list.get(position).getCover(), holder.img, R.color.white);



		// The listener is replaced on each bind, so a recycled row reports its current position
		// and goods id.
		holder.line.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listenerLine != null) {
					listenerLine.LineCallBack(position, list.get(position).getId());
				}
			}
		});

		return convertView;

	}

	class HolderView {
		TextView title, limit, total;
		ImageView img;
		LinearLayout line;
	}

}
