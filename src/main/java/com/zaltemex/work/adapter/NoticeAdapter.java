/*
 * Fills the message list with each notice's title, content and creation time. A row is clickable
 * only when its notice has a non-null, non-empty URL. A click posts a message-click log with the
 * tag, id and URL, then opens the URL through JumpToActivity. Rows reuse their views through a
 * HolderView stored in the view tag.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import java.util.ArrayList;

public class NoticeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MessageData> list;

	public NoticeAdapter(Context context, ArrayList<MessageData> list) {
		this.context = context;
		this.list = list;
		Log.e("taglist",list.toString());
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
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_notice, null);
			holder.title = (TextView) convertView.findViewById(R.id.notice_title);
			holder.time = (TextView) convertView.findViewById(R.id.notice_time);
			holder.context = (TextView) convertView.findViewById(R.id.notice_context);
			holder.ll_details =(LinearLayout)convertView.findViewById(R.id.ll_details); //整行
			holder.iv_url =(ImageView) convertView.findViewById(R.id.iv_url);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		holder.title.setText(list.get(position).getTitle());
		holder.context.setText(list.get(position).getContent());
		holder.time.setText(list.get(position).getCreated_at());
		// link is effectively final, so the listener below can capture the URL read at bind time.
		String link = list.get(position).getUrl();
		// 详情控制  -- 隐藏和显示
		if (link!=null&&!link.equals("")){
			holder.iv_url.setVisibility(View.VISIBLE);
			holder.ll_details.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The log is posted before the jump; the tag and id are read again from the
					// list at click time.
					SLSPostManger.postMessageListClickLog(list.get(position).getTagClick(),list.get(position).getId(),link);
					JumpToActivity.Jump(link,context);
				}
			});
		}else {
			// Both the indicator and the listener are reset here, because a recycled row may still
			// carry the visible indicator and the click listener of a notice that had a link.
			holder.iv_url.setVisibility(View.GONE);
			holder.ll_details.setOnClickListener(null);
		}
		return convertView;

	}

	private class HolderView {
		private TextView title,time,context;
		private ImageView iv_url;
		private  LinearLayout ll_details;
	}

}
