/*
 * Reads first and last visible positions from linear or grid layouts directly, and for staggered
 * grids folds the per-span arrays into one range.
 */
package com.telsario.common.recycleview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Finds which adapter positions a RecyclerView currently shows, for exposure statistics.
 */
public class ViewShowCountUtils {

    /**
     * @return {第一个可见位置, 最后一个可见位置}；无 LayoutManager 或不支持的类型时为 null
     */
    public int[] getVisibleViews(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            return new int[]{linear.findFirstVisibleItemPosition(), linear.findLastVisibleItemPosition()};
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            int first = Integer.MAX_VALUE;
            int last = RecyclerView.NO_POSITION;
            // Spans showing nothing report NO_POSITION (-1), which is skipped so it can't become
            // the minimum.
            for (int position : staggered.findFirstVisibleItemPositions(null)) {
                if (position != RecyclerView.NO_POSITION) {
                    first = Math.min(first, position);
                }
            }
            // No filter needed: -1 never exceeds the starting NO_POSITION, e.g. spans {9, -1, 10}
            // give 10.
            for (int position : staggered.findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            // If every span was empty, first stays MAX_VALUE and is reported as NO_POSITION, like
            // last.
            return new int[]{first == Integer.MAX_VALUE ? RecyclerView.NO_POSITION : first, last};
        }
        return null;
    }
}
