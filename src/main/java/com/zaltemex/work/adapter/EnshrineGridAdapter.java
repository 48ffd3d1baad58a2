/*
 * Shows a grid of favorite products with cover, name, current price and, for special items, a
 * struck-through original price. The selection circle follows each item's isShow flag. Tapping it
 * only reports the position and that flag through LineCallBack, and the adapter changes no state
 * itself. The circle changes only after the callback's owner updates the item and refreshes the
 * grid.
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
import com.zaltemex.work.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * Grid of favorites. Each cell has a selection circle, shown only while ZalteMexConstant.FLAGE
 * is set.
 */
public class EnshrineGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FavoriteBean> list;
    private boolean isshow;
    public  boolean flage=false;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    private LineCallBack listenerLine;
    private boolean isAll;//全选状态
    public EnshrineGridAdapter(Context context, ArrayList<FavoriteBean> list) {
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
        // Inflated views are cached in a HolderView tag, so recycled cells skip the findViewById
        // lookups.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adpter_gridview_enshrine, null);
            holder.name = convertView.findViewById(R.id.tv_gridview_title);
            holder.final_price = convertView.findViewById(R.id.tv_gridview_final_price);
            holder.price= convertView.findViewById(R.id.tv_gridview_price);
            holder.buy= convertView.findViewById(R.id.ll_gridview_buy);
            holder.img= convertView.findViewById(R.id.iv_gridview_head);
            holder.select= convertView.findViewById(R.id.iv_gridview_select);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // Glide loads the medium cover with corners rounded at a 20-pixel radius. Loading into a
        // recycled ImageView replaces the request made for its earlier position.
        Glide.with(context).load(list.get(position).getCover().getMedian()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.img);
        holder.name.setText(list.get(position).getName());
        // For a special item the original price is shown. Otherwise the field gets the final price
        // but is hidden, so a recycled cell never keeps a visible original price.
        if(list.get(position).isIs_special()){
            holder.price.setText("￥"+list.get(position).getPrice());
            holder.price.setVisibility(View.VISIBLE);
        }else{
            holder.price.setText("￥"+list.get(position).getFinal_price());
            holder.price.setVisibility(View.GONE);
        }
        holder.final_price.setText("￥"+list.get(position).getFinal_price());
        holder.final_price.setVisibility(View.VISIBLE);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing.
        holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG); //中划线
        // FLAGE is one static value read at each bind, so every cell shows or hides its circle
        // together after the grid redraws.
        if(ZalteMexConstant.FLAGE){
            holder.select.setVisibility(View.VISIBLE);
        }else{
            holder.select.setVisibility(View.GONE);
        }
        if(list.get(position).isShow()){
            holder.select.setBackground(context.getResources().getDrawable(R.drawable.ic_circle));
        }else{
            holder.select.setBackground(context.getResources().getDrawable(R.drawable.ic_circle_un));
        }
        // The listener is set again on every bind, so a recycled view reports the position it
        // shows now rather than the one it was built for.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerLine != null) {
                    listenerLine.LineCallBack(position,list.get(position).isShow());
                }
            }
        });
        return convertView;
    }

    class HolderView {
        private TextView name;//标题
        private TextView final_price;//现价
        private TextView options;//选项
        private TextView price;//原价
        private LinearLayout buy;//购买按钮
        private ImageView img;
        private ImageView select;//选择按钮
    }

    /**
     * Holds a single listener, and a later call replaces it. Passing null makes taps on the circle
     * do nothing.
     */
    public void LineCallBackListener(LineCallBack listenerLine) {
        this.listenerLine = listenerLine;
    }

    public interface LineCallBack {
        public void LineCallBack(int position,boolean show);
    }

}
