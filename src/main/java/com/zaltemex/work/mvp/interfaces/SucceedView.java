/*
 * Callbacks for a success screen: recommended goods as a list, guess-you-like dynamic data, and a
 * load-more int.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.List;

public interface SucceedView extends MvpView {
    void getRecommentData(List<HomeFootDataBean> data);
    void getLoadMore(int  data);
    void getGuessYouLike( HomeDynamicBean  data);
}
