/*
 * Binds home-screen product cards in a horizontal list. Each card shows a large cover, the name,
 * the selling price and, for special items only, a struck-through original price.
 */
package com.zaltemex.work.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeNavigationProductsBean;
import com.zaltemex.work.support.GlideHelper;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

import org.jetbrains.annotations.NotNull;

public class HomeFragmengHorizontalAdapter extends QuickAdapter<HomeNavigationProductsBean, QViewHolder> {

    public HomeFragmengHorizontalAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull QViewHolder helper, HomeNavigationProductsBean item) {
        GlideHelper.getInstance().displaImage(item.getCocer().getLarge(), (ImageView) helper.getView(R.id.iv_login));
        helper.setText(R.id.tv_content, item.getName());
        TextView textView = helper.getView(R.id.tv_original_price);
        // The original-price view is visible only for specials. Otherwise its text falls back to
        // the final price, though it stays hidden.
        helper.setVisible(R.id.tv_original_price, item.isIs_special());
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.setText("¥ " + (item.isIs_special()?item.getPrice():item.getFinal_price()));
        // tv_money shows the price the product sells for, getFinal_price(), with no space after
        // the currency sign.
        helper.setText(R.id.tv_money, "¥" + item.getFinal_price());
    }
}
