/*
 * Fills a list of ordered product rows, each showing the name, the quantity after an "x", the
 * price formatted by MathUtils after a yuan sign, the joined option values and a product image
 * loaded through GlideHelper. The boolean given to the constructor caps getCount at two rows, so a
 * short preview shows only the first products. Tapping a row's line layout passes that product's
 * id to the LineCallBack registered through LineCallBackListener. Each row keeps its holder in its
 * tag, so recycled rows skip the findViewById lookups.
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
import com.zaltemex.work.mvp.bean.order.products;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.MathUtils;

import java.util.ArrayList;

public class OrderShopAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<products> list;

    // when true, at most two items are shown
    private boolean type;

    public OrderShopAdapter(Context context, ArrayList<products> list,boolean type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Example: with type true and five products getCount returns 2, with one product it
        // returns 1, and with type false all five rows are shown.
        if (type){
            if (list.size() >= 2){
                return 2;
            }else {
                return list.size();
            }
        }else {
            return list.size();
        }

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
        // A null convertView means no recycled row is offered, so the layout is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_shop, null);
            holder.name = (TextView) convertView.findViewById(R.id.order_adp_name);
            holder.price = (TextView) convertView.findViewById(R.id.order_adp_price);
            holder.options =  (TextView) convertView.findViewById(R.id.order_adp_options);
            holder.num = (TextView) convertView.findViewById(R.id.order_adp_num);
            holder.img = (ImageView) convertView.findViewById(R.id.order_adp_img);
            holder.line = (LinearLayout) convertView.findViewById(R.id.adapter_shop_line);
            convertView.setTag(holder);
        }else {
            holder = (HolderView) convertView.getTag();
        }
        holder.name.setText(list.get(position).getName());
        holder.num.setText("x"+list.get(position).getQuantity());
        holder.price.setText("¥ "+ MathUtils.formatToNumber(list.get(position).getPrice()));
        // Option values are appended with no separator, so "Red" and "L" become "RedL". An empty
        // option list leaves the text empty, and the text is set on every bind, so a recycled row
        // never keeps the previous product's options.
        StringBuffer stringBuffer = new StringBuffer();
        if (list.get(position).getOptions().size() > 0){
            for (int i = 0;i <= list.get(position).getOptions().size() - 1;i++){
                stringBuffer.append(list.get(position).getOptions().get(i).getValue());
            }
        }
        // A new listener is attached on each bind so it captures this row's position. The callback
        // field is read only at tap time, so a listener registered after binding still receives
        // the taps.
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerLine != null){
                    listenerLine.LineCallBack(list.get(position).getProduct_id());
                }
            }
        });
        holder.options.setText(stringBuffer.toString());
        GlideHelper.getInstance().displaImage(list.get(position).getImage().getOri(),holder.img,R.color.white);
        return convertView;
    }

    class  HolderView{
        private TextView name,price,options,num;
       private ImageView img;
       private LinearLayout line;
    }

    private LineCallBack listenerLine;
    public interface LineCallBack{
        void LineCallBack(int products);
    }
    public void LineCallBackListener(LineCallBack listener){
      this.listenerLine = listener;
    }
}
