/*
 * Single callback asking an implementer to load more data.
 */
package com.zaltemex.work.interfaces;

public interface IRecommend {

    void LoadMoreData(int prespm);
}
