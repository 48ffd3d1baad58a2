/*
 * Shows favorite products as a list with cover, name, current price and, for special items, a
 * struck-through original price. Each row has a selection area. Its visibility follows the static
 * ZalteMexConstant.FLAGE, and its circle follows the item's isShow flag. A tap on the area passes
 * the position and the current isShow value to LineCallBack. The adapter toggles nothing, so the
 * receiver must change the item and refresh the list.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltemex.work.R;
import com.zaltemex.work.constant.ZalteMexConstant;
import com.zaltemex.work.mvp.bean.my.FavoriteBean;

import java.util.ArrayList;

public class EnshrineListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FavoriteBean> list;
    private LineCallBack listenerLine;

    public EnshrineListAdapter(Context context, ArrayList<FavoriteBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        // On first use the layout is inflated and all view lookups are cached in the tag, and
        // recycled rows read them back.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adpter_listview_enshrine, null);
            holder.name = convertView.findViewById(R.id.enshrine_list_tv_title);
            holder.final_price = convertView.findViewById(R.id.enshrine_list_tv_final_price);
            holder.price = convertView.findViewById(R.id.enshrine_list_tv_price);
            holder.buy = convertView.findViewById(R.id.enshrine_list_ll_buy);
            holder.img = convertView.findViewById(R.id.enshrine_list_iv_head);
            holder.select = convertView.findViewById(R.id.enshrine_list_iv_select);
            holder.ll_select = convertView.findViewById(R.id.enshrine_list_ll_select);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        Glide.with(context).load(list.get(position).getCover().getMedian()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
        holder.name.setText(list.get(position).getName());
        // The original-price field is filled in both branches but shown only for special items, so
        // a reused row from a special item is hidden again.
        if (list.get(position).isIs_special()) {
            holder.price.setText("￥" + list.get(position).getPrice());
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.price.setText("￥" + list.get(position).getFinal_price());
            holder.price.setVisibility(View.GONE);
        }
        holder.final_price.setText("￥" + list.get(position).getFinal_price());
        holder.final_price.setVisibility(View.VISIBLE);
        // setFlags overwrites the paint's flag set, leaving only strike-through and anti-aliasing.
        holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        // The whole ll_select container is shown or hidden, not just the circle image, so its tap
        // target disappears with it.
        if (ZalteMexConstant.FLAGE) {
            holder.ll_select.setVisibility(View.VISIBLE);
        } else {
            holder.ll_select.setVisibility(View.GONE);
        }
        if (list.get(position).isShow()) {
            holder.select.setBackground(context.getResources().getDrawable(R.drawable.ic_circle));
        } else {
            holder.select.setBackground(context.getResources().getDrawable(R.drawable.ic_circle_un));
        }
        // The click goes on the container rather than the image. It is rebound on each call, so
        // the captured position matches the row now shown.
        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is registered, taps are ignored.
                if (listenerLine != null) {
                    listenerLine.LineCallBack(position, list.get(position).isShow());
                }
            }
        });
        return convertView;
    }

    class HolderView {
        private ImageView select;//选择按钮
        private ImageView img;//图片
        private TextView name;//标题
        private TextView final_price;//现价
        private LinearLayout buy;//购买按钮
        private TextView options;//选项
        private TextView price;//原价
        private LinearLayout ll_select;//选择控件
    }

    /**
     * Keeps a single listener, and calling this again replaces the previous one.
     */
    public void LineCallBackListener(LineCallBack listenerLine) {
        this.listenerLine = listenerLine;
    }

    public interface LineCallBack {
        public void LineCallBack(int position, boolean show);
    }
}
