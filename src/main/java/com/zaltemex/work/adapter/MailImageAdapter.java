/*
 * Fills a list with one image per row, loading each string of the list through GlideHelper into
 * the row's ImageView. Rows reuse their inflated view through a HolderView stored as the view tag.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zaltemex.work.R;
import com.zaltemex.work.support.GlideHelper;

import java.util.ArrayList;

public class MailImageAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public MailImageAdapter(Context context, ArrayList<String> list) {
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
        // Only a null convertView inflates a new row; a recycled one already carries its
        // HolderView, so only the image load runs on each bind.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_mailimg, null);
            holder.img = (ImageView) convertView.findViewById(R.id.adp_mailimg);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // The string at this position is passed as-is to GlideHelper as the image source.
        GlideHelper.getInstance().displaImage(list.get(position), holder.img);

        return convertView;

    }

    class HolderView {
        ImageView img;

    }

}
