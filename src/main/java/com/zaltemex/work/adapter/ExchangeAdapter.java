/*
 * Lists exchange orders. Each row shows the creation time, a status label, and the title, price
 * and cover of the order's first product. Rows come straight from the MailGoodsBean list given to
 * the constructor, and each row's views are cached in a HolderView tag.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.support.GlideHelper;

import java.util.ArrayList;

public class ExchangeAdapter extends BaseAdapter {
    private ArrayList<MailGoodsBean> list;
    private Context context;
    private OrderAdapter.LineCallBack listenerLine;

    public ExchangeAdapter(Context context, ArrayList<MailGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the MailGoodsBean at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        HolderView holder = null;
        // With no recycled row, the layout is inflated once and its views are cached in the tag
        // for later reuse.
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_exchange, null);
            holder.title = convertView.findViewById(R.id.adp_exchange_title);
            holder.img = convertView.findViewById(R.id.adp_exchange_img);
            holder.time = convertView.findViewById(R.id.adp_exchange_time);
            holder.total = convertView.findViewById(R.id.adp_exchange_price);
            holder.status = convertView.findViewById(R.id.adp_exchange_status);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // The creation time is shown exactly as the bean returns it, with no reformatting.
        holder.time.setText(list.get(postion).getCreated_at());
        // Only the first product is shown, so getProducts() must hold at least one entry; an empty
        // list throws IndexOutOfBoundsException here.
        holder.title.setText(list.get(postion).getProducts().get(0).getTitle());
        // The price string is set as returned, with no currency sign or number formatting.
        holder.total.setText(list.get(postion).getProducts().get(0).getPrice());
        GlideHelper.getInstance().displaImage(list.get(postion).getProducts().get(0).getCover(), holder.img, R.color.white);
        // Switching on a String throws NullPointerException when the status is null. A status
        // outside "1"–"4" clears the label, so a recycled row does not keep its earlier status.
        switch (list.get(postion).getStatus()) {
            // Status codes map to labels: "1" exchange succeeded, "2" shipped, "3" completed, "4"
            // abnormal order.
            case "1":
                holder.status.setText("兑换成功");
                break;
            case "2":
                holder.status.setText("已发货");
                break;
            case "3":
                holder.status.setText("已完成");
                break;
            case "4":
                holder.status.setText("异常订单");
                break;
            default:
                holder.status.setText("");
                break;
        }
        return convertView;
    }

    public void LineCallBackListener(OrderAdapter.LineCallBack listenerLine) {
        this.listenerLine = listenerLine;
    }

    public interface LineCallBack {
        public void LineCallBack(int position, String string);
    }

    class HolderView {
        TextView title;//标题
        TextView limit;
        TextView total;//金额
        ImageView img;//商品图片
        TextView time;//时间
        TextView status;//订单状态
    }
}
