/*
 * Feeds a coupon chooser list built on the classic ListView BaseAdapter. Each row shows a coupon's
 * tags, name, amount and expiry, and one row can be marked as selected. The selection is only an
 * index stored here. setSelectPosition does not notify observers, so callers must refresh the list
 * themselves. getView reuses inflated rows through a HolderView kept in each view's tag.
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
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.utils.MathUtils;

import java.util.ArrayList;

public class CouponPopAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CommonCouponBean> list;
    /**
     * -1 means nothing is selected, so every row shows the empty circle. An index outside the list
     * has the same effect.
     */
    private int selectPosition = -1;

    public CouponPopAdapter(Context context, ArrayList<CommonCouponBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so that list must not be null.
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

        HolderView holder = null;
        // Inflates and looks up the child views only for a new row. Reused rows fetch the cached
        // HolderView from the tag, which avoids repeated findViewById calls while scrolling.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pop_coupon, null);
            holder.name = (TextView) convertView.findViewById(R.id.coupon_adapter_pop_name);
            holder.un = (ImageView) convertView.findViewById(R.id.coupon_adapter_pop_un);
            holder.limit = (TextView) convertView.findViewById(R.id.coupon_adapter_pop_limit);
            holder.total = (TextView) convertView.findViewById(R.id.coupon_adapter_pop_total);
            holder.line = (LinearLayout) convertView.findViewById(R.id.coupon_adapter_pop_line);
            holder.select = (ImageView) convertView.findViewById(R.id.coupon_adapter_pop_select);
            holder.img = (ImageView) convertView.findViewById(R.id.coupon_adapter_pop_img);
            holder.time = (TextView) convertView.findViewById(R.id.coupon_adapter_pop_time);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        holder.name.setText(list.get(position).getCoupon().getTag_names());
        holder.limit.setText(list.get(position).getCoupon().getName());
        // The discount is formatted by MathUtils.formatToNumber and prefixed with a yuan sign, and
        // the expiry gets a validity prefix.
        holder.total.setText("￥" + MathUtils.formatToNumber(list.get(position).getCoupon().getOff()));
        holder.time.setText("有效期:" + list.get(position).getExpired_at());


        // Both branches set the background, so a reused row never keeps the previous row's
        // selected mark.
        if (getSelectPosition() == position) {
            holder.select.setBackground(context.getResources().getDrawable(R.drawable.ic_circle));
        } else {
            holder.select.setBackground(context.getResources().getDrawable(R.drawable.ic_circle_un));
        }
        return convertView;
    }

    private class HolderView {
        ImageView select;
        ImageView img;
        TextView name;
        TextView limit;
        TextView time;
        TextView total;
        LinearLayout line;
        ImageView un;
    }
}
