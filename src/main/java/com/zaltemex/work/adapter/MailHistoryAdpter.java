/*
 * Fills a list of credit history entries, showing each entry's method, time and signed credit
 * amount. Rows reuse their views through a HolderView stored in the view tag.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.mail.MailHistoryList;

import java.util.ArrayList;

public class MailHistoryAdpter extends BaseAdapter {

	private Context context;
	private ArrayList<MailHistoryList> list;

	public MailHistoryAdpter(Context context, ArrayList<MailHistoryList> list) {
		this.context = context;
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mail_history, null);
			holder.title = (TextView) convertView.findViewById(R.id.adp_mailhistory_title);
			holder.time = (TextView) convertView.findViewById(R.id.adp_mailhistory_time);
			holder.mail = (TextView) convertView.findViewById(R.id.adp_mailhistory_mail);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		holder.title.setText(list.get(position).getMethod());
		holder.time.setText(list.get(position).getAdd_time());

		// Type "1" is shown with a plus sign and one color, and every other type with a minus sign
		// and another color; e.g. type "1" with credit 20 shows +20, and type "2" with credit 30
		// shows -30. The color is set in both branches, so a recycled row never keeps the previous
		// entry's color.
		if (list.get(position).getType().equals("1")) {
			holder.mail.setText("+" + list.get(position).getCredit());
			holder.mail.setTextColor(Color.parseColor("#ff6297ff"));
		} else {
			holder.mail.setText("-" + list.get(position).getCredit());
			holder.mail.setTextColor(Color.parseColor("#FFF5411B"));
		}

		return convertView;

	}

	private class HolderView {
		TextView title, time, mail;

	}

}
