/*
 * Two-image row. initView inflates two image views and sends their clicks to onClick. setData
 * gives each image half the screen width and a height matching the bean's ratio, then loads it
 * with GlideHelper. onClick passes 0 or 1 to the listener set through getOnclickItems. Entries
 * beyond the second are ignored, and if the list has only one entry the second view keeps its
 * earlier size.
 */
package com.zaltemex.work.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.Utils;

import java.util.List;

public class LeveTwoImagview extends LinearLayout implements View.OnClickListener {
    private List<HomeNavigationBeanList> mImages;
    private int viewWidth;
    private OnclickItem onclickItem;
    /**
     * Positions follow this order, so list entry i lands in ids[i] and a click on that view
     * reports i.
     */
    private int[] ids = {R.id.iv_one, R.id.iv_two
    };

    public LeveTwoImagview(Context context) {
        super(context);
        initView(context);

    }

    public LeveTwoImagview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LeveTwoImagview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void getOnclickItems(OnclickItem onclickItems) {
        this.onclickItem = onclickItems;
    }

    public void setData(List<HomeNavigationBeanList> images, Activity context) {
        this.mImages = images;
        // Each image takes half the screen width, for example 720 on a 1440-pixel screen.
        viewWidth = Utils.getScreenWidth(context) / 2;
        for (int i = 0; i < images.size() && i < ids.length; i++) {
            ImageView imageView = (ImageView) findViewById(ids[i]);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            HomeNavigationBeanList homeNavigationBeanList = images.get(i);

            layoutParams.width = viewWidth;
            // Float division keeps the aspect ratio: a bean 300 wide and 450 high at width 720
            // gives 1.5 × 720 = 1080. With a width of 0 the ratio is infinite or NaN before the
            // cast to int.
            layoutParams.height = (int) (((float) homeNavigationBeanList.getHeight() / homeNavigationBeanList.getWidth()) * viewWidth);
            LogUtil.i("高度" + (int) (((float) homeNavigationBeanList.getHeight() / homeNavigationBeanList.getWidth()) * viewWidth) + "比例:" + ((float) homeNavigationBeanList.getHeight() / homeNavigationBeanList.getWidth()));
            imageView.setLayoutParams(layoutParams);
            GlideHelper.getInstance().displaImage(images.get(i).getImage(), imageView);
        }

    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_two_imagview, this);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.iv_one);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_two);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_one:
                // onclickItem is used unchecked, so clicking before a listener is registered
                // throws a NullPointerException.
                onclickItem.OnItemsOnclick(0);
                break;
            case R.id.iv_two:
                onclickItem.OnItemsOnclick(1);
                break;

        }
    }

    public interface OnclickItem {
        void OnItemsOnclick(int position);

    }

}
