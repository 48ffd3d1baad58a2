/*
 * A horizontal sort bar with three tabs (synthesize, sales, price) and a filter button. Each tap
 * sets a sort code, highlights the chosen tab through setColor, and reports the tab index and code
 * to the OnClickItem the host registered. The price tab alternates between two codes on repeated
 * taps. The filter button reports index 3 with the last sort code unchanged.
 */
package com.zaltemex.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.view.ComViewGroup;

/**
 * 横向选项的view
 */
public class ScreenView extends ComViewGroup {
    private boolean selectImg = true;

    private TextView tvSynthesize, tvSales, tvPrice;
    private LinearLayout viewllsynthesize, viewLlSales, viewLlPrice;

    /**
     * These two arrays are parallel: index 0, 1, 2 give the text and indicator ids of the
     * synthesize, sales and price tabs, matching the position passed to setColor.
     */
    private int[] itemTv = new int[]{R.id.tv_synthesize, R.id.tv_sales, R.id.tv_price};
    private int[] itemLl = new int[]{R.id.view_ll_synthesize, R.id.view_ll_sales, R.id.view_ll_price};

    public ScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_horizontal_listoptions);
        initView();

    }

    public OnClickItemSelect onClickItemSelect;
    public OnClickItem onClickItem;

    public interface OnClickItemSelect {
        void getOnclickItem(boolean isTrue);
    }
    public void getOnclickItemSelect(OnClickItemSelect clickItem) {
        this.onClickItemSelect = clickItem;
    }

    public interface OnClickItem {
        /**
         * position is the tab index 0–2, or 3 for the filter. sort is 1 for synthesize, 2 for
         * sales, and 3 or 4 for price.
         */
        void getOnclickItem(int position,int sort);
    }
    public void getOnclickItem(OnClickItem clickItem) {
        this.onClickItem = clickItem;
    }

    /**
     * Stays 0 until a tab is tapped, so tapping filter first reports sort 0.
     */
    private int sort;
    private void initView() {

        LinearLayout llSynthesize = (LinearLayout) findViewById(R.id.ll_synthesize);//综合
        tvSynthesize = (TextView) findViewById(R.id.tv_synthesize);
        viewllsynthesize = (LinearLayout) findViewById(R.id.view_ll_synthesize);
        LinearLayout llSales = (LinearLayout) findViewById(R.id.ll_sales);//销量
        tvSales = (TextView) findViewById(R.id.tv_sales);
        viewLlSales = (LinearLayout) findViewById(R.id.view_ll_sales);
        LinearLayout llPrice = (LinearLayout) findViewById(R.id.ll_price);//价格
        tvPrice = (TextView) findViewById(R.id.tv_price);
        viewLlPrice = (LinearLayout) findViewById(R.id.view_ll_price);

        llSynthesize.setOnClickListener(this);
        llSales.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        findViewById(R.id.ll_screen).setOnClickListener(this);

    }

    /**
     * Toggles price order. The first price tap sends 3, the next sends 4, then 3 again, and so on.
     */
    private boolean mPrice = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_synthesize:
                sort = 1;
                setColor(0);
                // There is no null check here, so a listener must be registered with
                // getOnclickItem before the bar can be tapped.
                onClickItem.getOnclickItem(0,sort);
                break;
            case R.id.ll_sales:
                sort = 2;
                setColor(1);
                onClickItem.getOnclickItem(1,sort);
                break;
            case R.id.ll_price:

                if (mPrice) {
                    sort = 3;
                    mPrice = false;
                } else {
                    sort = 4;
                    mPrice = true;
                }

                setColor(2);
                onClickItem.getOnclickItem(2,sort);
                
                break;
            case R.id.ll_screen://筛选
                onClickItem.getOnclickItem(3, sort);
                break;
        }
    }

    /**
     * 重置点击的状态
     */

    public int resetItemClick(){
        // Restores the synthesize tab, but mPrice is left as is. A later price tap continues the
        // alternation from where it stopped.
        sort = 1;
        setColor(0);
        return sort;
    }


    public void setColor(int p) {

        for (int i = 0; i < itemTv.length; i++) {
            TextView tv = (TextView) findViewById(itemTv[i]);
            LinearLayout ll = (LinearLayout) findViewById(itemLl[i]);
            // Compares resource ids. Since the ids are distinct, only the tab at index p gets the
            // red text and indicator, and the others are reset to black on white.
            if (itemTv[p] == itemTv[i]) {
                tv.setTextColor(getResources().getColor(R.color.red));
                ll.setBackground(getResources().getDrawable(R.drawable.shape_indicator));
            } else {
                tv.setTextColor(getResources().getColor(R.color.black));
                ll.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
