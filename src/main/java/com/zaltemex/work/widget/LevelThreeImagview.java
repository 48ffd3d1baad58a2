package com.zaltemex.work.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.Utils;

import java.util.List;

/**
 * Row of three images, each a third of the screen wide and scaled to its item's height/width
 * ratio. Taps report the image's index. LevelFourImagview is the same row with four images.
 */
public class LevelThreeImagview extends LinearLayout implements View.OnClickListener {
    private OnclickItem onclickItem;

    public LevelThreeImagview(Context context) {
        this(context, null);
    }

    public LevelThreeImagview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelThreeImagview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < getImageCount(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(this);
            addView(imageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Called from the constructor, so it must return a constant.
     */
    protected int getImageCount() {
        return 3;
    }

    public void getOnclickItems(OnclickItem onclickItems) {
        this.onclickItem = onclickItems;
    }

    /**
     * Extra items are ignored; with fewer items the unused views keep their earlier size and
     * picture. An item without a width keeps the image's own height.
     */
    public void setData(List<HomeNavigationBeanList> images, Activity context) {
        int viewWidth = Utils.getScreenWidth(context) / getChildCount();
        for (int i = 0; i < getChildCount() && i < images.size(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            HomeNavigationBeanList item = images.get(i);
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.height = item.getWidth() > 0
                    ? (int) (((float) item.getHeight() / item.getWidth()) * viewWidth) : LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            GlideHelper.getInstance().displaImage(item.getImage(), imageView);
        }
    }

    @Override
    public void onClick(View view) {
        if (onclickItem != null) {
            onclickItem.OnItemsOnclick(indexOfChild(view));
        }
    }

    /**
     * The position is the item's index in the list given to setData.
     */
    public interface OnclickItem {
        void OnItemsOnclick(int position);
    }
}
