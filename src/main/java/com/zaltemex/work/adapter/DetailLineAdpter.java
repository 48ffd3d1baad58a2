/*
 * Shows a list of order total lines, each row a title and an amount prefixed with "¥ " and
 * formatted by MathUtils.formatToNumber. Rows are read straight from the Totals list given to the
 * constructor, so its size is the row count and later changes to it show once the host refreshes
 * the view.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.Totals;
import com.zaltemex.work.utils.MathUtils;

import java.util.ArrayList;

public class DetailLineAdpter extends BaseAdapter {
    private Context context;
    private ArrayList<Totals> list;

    public DetailLineAdpter(Context context, ArrayList<Totals> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Totals element at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        HolderView holder = null;
        // With no recycled row to reuse, the layout is inflated once and its two text views are
        // cached in the tag, so later binds of a reused row skip findViewById.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adpter_detail, null);
            holder.name = convertView.findViewById(R.id.detail_adp_name);
            holder.value = convertView.findViewById(R.id.detail_adp_value);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        holder.name.setText(list.get(postion).getTitle());
        holder.value.setText("¥ "+ MathUtils.formatToNumber(list.get(postion).getValue()));
        return convertView;
    }

    private class HolderView {
        TextView name;
        TextView value;
    }
}
