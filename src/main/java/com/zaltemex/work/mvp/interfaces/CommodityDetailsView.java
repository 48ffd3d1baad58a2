/*
 * Callbacks through which a product detail screen receives banner images, share commission, page
 * title data and product details, plus two data-free signals for a finished add and a finished
 * collect.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.order.CommodityDetailImagesBean;
import com.zaltemex.work.mvp.bean.order.CommodityDetailsBean;
import com.zaltemex.work.mvp.bean.order.CommodityPageBean;
import com.zaltemex.work.mvp.bean.order.ShareCommission;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CommodityDetailsView extends MvpView {
 void   getBannerData(ArrayList<CommodityDetailImagesBean> data);
  void getCommission(ShareCommission data);
  void  getTirtle(CommodityPageBean data);
  void  getcommodityData(CommodityDetailsBean data);
 void   addSucess();
  void geCollectSuccre();

}
