/*
 * Binds a list of address beans to the rows of a list view. Each row shows the full name, the
 * phone, a region line joined from zone, city, county and first address line, and a marker that
 * appears only for the default address. The view holder is kept in each row's tag, so reused rows
 * skip the view lookups. A tap on a row's fix area passes that row's position to the callback
 * registered through LineCallBackListener.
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
import com.zaltemex.work.mvp.bean.other.AddressBean;

import java.util.ArrayList;

public class AddressListAdpter extends BaseAdapter{

    private Context context;
    private ArrayList<AddressBean> list;

    public AddressListAdpter(Context context,ArrayList<AddressBean> list) {
        this.context = context;
        this.list=list;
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
        HolderView views;
        // Rows are inflated only when there is no view to reuse; storing the holder as the tag
        // lets the else branch get the same child views back.
        if(convertView==null){
            views=new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.address_adp, null);

            views.name=(TextView)convertView.findViewById(R.id.address_adp_name);
            views.region=(TextView)convertView.findViewById(R.id.address_adp_region);
            views.phone=(TextView)convertView.findViewById(R.id.address_adp_phone);
            views.deafult=(TextView)convertView.findViewById(R.id.address_adp_deafult);
            views.fix = (LinearLayout) convertView.findViewById(R.id.address_fix);
            convertView.setTag(views);
        }else {
            views=(HolderView)convertView.getTag();
        }
        String name=list.get(position).getFullname();
        views.name.setText(name);
        String phone = list.get(position).getTelephone();
        views.phone.setText(phone);

        // The parts are joined with no separator, so zone A, city B, county C and address D show
        // as ABCD.
        String region=list.get(position).getZone_name()+list.get(position).getCity_name()
                +list.get(position).getCounty_name()+list.get(position).getAddress_1();

        views.region.setText(region);

        boolean deafult = list.get(position).isIs_default();
        // INVISIBLE keeps the marker's space in the layout, so rows keep the same shape whether or
        // not they are the default.
        if(deafult)
            views.deafult.setVisibility(View.VISIBLE);
        else
            views.deafult.setVisibility(View.INVISIBLE);


        // A new listener is set on every bind, so a reused view reports the position of the row it
        // currently shows.
        views.fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerLine != null){
                    listenerLine.LineCallBack(position);
                }

            }
        });

        return convertView;
    }

    private class HolderView {
        TextView name, region, phone, deafult;
        LinearLayout layout,fix;
        ImageView img;
    }



    public void LineCallBackListener(LineCallBack calback){
        this.listenerLine = calback;
    }

    /**
     * Stays null until LineCallBackListener is called; until then taps on the fix area do nothing.
     */
    private LineCallBack listenerLine;
    public interface LineCallBack{
        void LineCallBack(int id);
    }

}
