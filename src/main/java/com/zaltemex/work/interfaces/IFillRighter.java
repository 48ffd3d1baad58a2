/*
 * Callbacks that drive a filter drawer: they receive brands, apply the chosen search criteria,
 * preselect a category by id, and close the drawer.
 */
package com.zaltemex.work.interfaces;

import com.zaltemex.work.mvp.bean.search.BrandLsitBean;

public interface IFillRighter {

    /**设置全部品牌**/
    void setAllBrandSelect(BrandLsitBean brandList);

    /**设置选中查询的信息**/
    void setSelectSearchInfo(String brand, String category, String price, String sort, String keyword);

    /**获取分类信息自动选中相应分类**/
    void getCategoryInfo(String toCid);

    /**关闭底部筛选右边框**/
    void closeDrawerLayout();

}
