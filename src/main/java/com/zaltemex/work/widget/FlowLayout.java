/*
 * Wrapping row layout: children go left to right and move to a new row when the next one would
 * pass the content width. onMeasure measures all children, then compute works out each child's
 * rectangle, stores it as that child's tag and returns the total size. onLayout only reads those
 * tags back, so it relies on a measure pass over the same children. Every child's layout params
 * must be MarginLayoutParams for the cast in compute to succeed.
 */
package com.zaltemex.work.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FlowLayout(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChildren(widthMeasureSpec,heightMeasureSpec);//测量所有子view

        int exactWidth = 0;
        int exactHeight = 0;
        //第一步测量自己
        int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
        int widthMode =  MeasureSpec.getMode(widthMeasureSpec);

        int heightSize =  MeasureSpec.getSize(heightMeasureSpec);
        int heightMode =  MeasureSpec.getMode(heightMeasureSpec);

        //适配
        int contentWidth = widthSize - getPaddingRight();

        //适配
        Map<String,Integer> map = compute(contentWidth);

        // In UNSPECIFIED mode neither branch runs, so the width stays 0; the height below behaves
        // the same way.
        if (widthMode != MeasureSpec.EXACTLY){//不为固定值适配
            if (widthMode==MeasureSpec.AT_MOST){
                //wrap_content界面
                exactWidth = map.get("allChildWidth");
            }
        }else {
            exactWidth = widthSize;
        }

        if (heightMode!=MeasureSpec.EXACTLY){
            if (heightMode==MeasureSpec.AT_MOST){
                exactHeight = map.get("allChildHeight");
            }
        }else {
            exactHeight = heightSize;
        }

        //第二步：实现适配
        setMeasuredDimension(exactWidth,exactHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int n = 0; n < this.getChildCount();n++){
            View view = this.getChildAt(n);
            // Coordinates are relative to this view and come from compute; the l, t, r and b
            // arguments are not used.
            Rect location = (Rect) this.getChildAt(n).getTag();
            view.layout(location.left,location.top,location.right,location.bottom);
        }
    }

    //计算出 宽度和高度
    private Map<String,Integer> compute(int contentWidth){
        int maxHeight = 0;

        int totalWidth = getPaddingLeft();
        int totalHeight = getPaddingTop();

        boolean isNewLine = false;

        //测量子view
        for (int i = 0; i < this.getChildCount();i++){
            View view = this.getChildAt(i);

            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            int actualWidth = childWidth+ lp.leftMargin + lp.rightMargin;
            int actualHeight = childHeight + lp.topMargin + lp.bottomMargin;

            // Wrap example: content width 300, left padding 10, row already at 250. A child of
            // actual width 60 gives 310 > 300, so x restarts at 10 and y grows by the previous
            // row's tallest child.
            if ((totalWidth + actualWidth)>contentWidth){
                //另起一行
                totalHeight += maxHeight;

                totalWidth = getPaddingLeft();
                maxHeight = actualHeight;
                isNewLine = true;
            }
            //找到最大行高
            maxHeight = Math.max(maxHeight,actualHeight);
            totalWidth += actualWidth;
            // Margins are left out of the rectangle. Starting from x 10, a 50-wide child with a
            // margin of 5 on each side makes totalWidth 70, left 15 and right 65.
            int left = (int)(totalWidth-actualWidth+lp.leftMargin);
            int right = (int)(totalWidth - lp.rightMargin);

            int top =  (int)(totalHeight+ lp.topMargin);
            int bottom = (int)(top+childHeight);

            view.setTag(new Rect(left,top,right,bottom));
        }
        Map<String,Integer> map = new HashMap<>();
        // Reports the used width of the single row, or the full content width once any wrap has
        // happened.
        if (!isNewLine){
            map.put("allChildWidth",totalWidth);
        }else {
            map.put("allChildWidth",contentWidth);
        }
        // The height is the finished rows, plus the last row's tallest child, plus top and bottom
        // padding.
        map.put("allChildHeight",totalHeight+maxHeight+getPaddingBottom());
        return map;
    }
}
