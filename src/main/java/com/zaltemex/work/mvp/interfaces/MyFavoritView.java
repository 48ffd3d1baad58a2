/*
 * Callbacks for the favorites screen: one delivers FavoriteData, the other signals a finished
 * delete.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.my.FavoriteData;
import com.rensarix.gear.base.mvp.MvpView;

/**
 * @Description 我的收藏
 */
public interface MyFavoritView extends MvpView {
    void getData(FavoriteData data);
    void deletSucced();
}
