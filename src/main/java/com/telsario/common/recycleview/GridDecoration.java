package com.telsario.common.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing decided per item: the subclass names the sides of each position that get the
 * space.
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    /**
     * @param spanCount 列数（间距只按各位置的标记，不按列计算）
     * @param spacePx   间距（px）
     */
    public GridDecoration(Context context, int spanCount, int spacePx) {
        mSpace = spacePx;
    }

    /**
     * @return 四个方向是否留间距：{左, 上, 右, 下}
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        outRect.set(sides[0] ? mSpace : 0, sides[1] ? mSpace : 0,
                sides[2] ? mSpace : 0, sides[3] ? mSpace : 0);
    }
}
