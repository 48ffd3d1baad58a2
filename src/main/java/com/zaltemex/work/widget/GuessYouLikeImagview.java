/*
 * Pair of images side by side. initView inflates a layout with two image views and routes their
 * clicks to onClick. setData sizes each image to half the screen width, with a height that keeps
 * the bean's aspect ratio, and loads it through GlideHelper. onClick reports position 0 or 1 to
 * the listener set with getOnclickItems. Only the first two list entries are shown, and with fewer
 * entries the remaining image view is left as it was.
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

public class GuessYouLikeImagview extends LinearLayout implements View.OnClickListener {
    private List<HomeNavigationBeanList> mImages;
    private int viewWidth;
    private OnclickItem onclickItem;
    /**
     * Image ids in position order: index i here pairs with list entry i and with the position
     * reported on click.
     */
    private int[] ids = {R.id.iv_one, R.id.iv_two
    };

    public GuessYouLikeImagview(Context context) {
        super(context);
        initView(context);
    }

    public GuessYouLikeImagview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuessYouLikeImagview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void getOnclickItems(OnclickItem onclickItems) {
        this.onclickItem = onclickItems;
    }

    public void setData(List<HomeNavigationBeanList> images, Activity context) {
        this.mImages = images;
        // Half the screen width, for example 540 on a 1080-pixel-wide screen.
        viewWidth = Utils.getScreenWidth(context) / 2;
        for (int i = 0; i < ids.length && i < mImages.size(); i++) {
            ImageView imageView = (ImageView) findViewById(ids[i]);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            HomeNavigationBeanList homeNavigationBeanList = mImages.get(i);

            layoutParams.width = viewWidth;
            // The height keeps the height-to-width ratio: a bean 600 wide and 400 high at width
            // 540 gives 0.667 × 540 = 360. A bean width of 0 yields an infinite or NaN ratio
            // before the int cast.
            layoutParams.height = (int) (((float) homeNavigationBeanList.getHeight() / homeNavigationBeanList.getWidth()) * viewWidth);
            LogUtil.i("高度" + (int) (((float) homeNavigationBeanList.getHeight() / homeNavigationBeanList.getWidth()) * viewWidth) + "比例:" + ((float) homeNavigationBeanList.getHeight() / homeNavigationBeanList.getWidth()));
            imageView.setLayoutParams(layoutParams);
            GlideHelper.getInstance().displaImage(mImages.get(i).getImage(), imageView);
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
                // There is no null check, so a click before getOnclickItems has been called
                // throws.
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
