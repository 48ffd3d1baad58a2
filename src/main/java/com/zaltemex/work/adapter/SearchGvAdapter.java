/*
 * Grid adapter for category names. The data arrives through getData, the selected index through
 * setPosition and the click handler through getPosition. getView marks the TextView at the
 * selected index as selected so that its drawable state can differ, and a tap on any text reports
 * the row index and the tapped view to the handler. None of these setters notifies the grid, so
 * changes show only after it is redrawn.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.CategoryBean;

import java.util.ArrayList;

public class SearchGvAdapter extends BaseAdapter  {

    private getItemsOclick getItemsOclick;
    /**
     * -1 matches no row, so nothing is selected until setPosition is called.
     */
    private int mPosition = -1;
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<CategoryBean> categoryBeans;

    public SearchGvAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

    }


    public void getPosition(getItemsOclick getItemsOclick){

        this.getItemsOclick = getItemsOclick;
    }

    public void setPosition(int i){

        this.mPosition = i;
    }
    public void getData(ArrayList<CategoryBean> categoryBeans){
        this.categoryBeans = categoryBeans;
    }

    @Override
    public int getCount() {
        // Before getData is called, or after null is passed, the count is 0, so getView is never
        // asked for rows.
        return categoryBeans == null ? 0 : categoryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the CategoryBean at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.activity_gv_items,parent,false);
            viewHolder.textView=convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);

        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        CategoryBean categoryBean = categoryBeans.get(position);
        viewHolder.textView.setText(categoryBean.getName());
        // Both branches set the state explicitly because a recycled view would otherwise keep
        // another row's selection.
        if (mPosition == position){
            viewHolder.textView.setSelected(true);
        }else {
            viewHolder.textView.setSelected(false);
        }

        // The listener captures this row's position and is replaced on each bind, so recycled
        // views report their current index.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemsOclick.GetOnItems(position,v);
            }
        });

        return convertView;
    }

    class ViewHolder{
        TextView textView;
    }
    public interface  getItemsOclick{
        void GetOnItems(int position,View view);
    }
}
