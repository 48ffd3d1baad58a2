/*
 * Callback contract through which other components ask an implementer to reload footprint and
 * guess-you-like data and to edit footprint selections.
 */
package com.zaltemex.work.interfaces;

public interface IFillCenter {

    /**
     * 加载我的足迹列表
     */
    void loadArticleListData();

    /**
     * 加载猜你喜欢分类数据
     */
    void loadGuessYouLikeLikeData(int downArrow);

    /**
     * 点击我的足迹编辑
     */
    void setScreenViewItemClick(int view, int status);


    /**
     * 我的足迹删除
     */
    void choiceHistoryItem(String item, boolean isCheck);
}
