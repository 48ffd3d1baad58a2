/*
 * Binds products from HomeFootDataBean into cells for a two-column grid. The cover is squared to
 * half the screen width less a margin, the final price and the struck-through original price are
 * set, and a tap opens CommodityDetailsActivity for the product id. The same cover is drawn into
 * both iv_login and iv_login_vertical.
 */
package com.zaltemex.work.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.Utils;

public class HomeFragmentClassifyAdapter extends BaseQuickAdapter<HomeFootDataBean, BaseViewHolder> {
    /**
     * Must be an Activity, because convert casts it to read the screen width.
     */
    private Context context;

    public HomeFragmentClassifyAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFootDataBean item) {
        ImageView ivLogin = helper.getView(R.id.iv_login);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        //图片
        ViewGroup.LayoutParams layoutParams = ivLogin.getLayoutParams();
        // Half the screen width less 60 px: on a 1080 px screen, (1080 - 60) / 2 = 510 px, used
        // for both sides so the image is square.
        layoutParams.width = (Utils.getScreenWidth((Activity) context) - 60) / 2;
        layoutParams.height = layoutParams.width;
        ivLogin.setLayoutParams(layoutParams);
        //父控件高度
        ViewGroup.LayoutParams llItem = ll_item.getLayoutParams();
        // The cell matches the image's width and is as tall as its content.
        llItem.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llItem.width = layoutParams.width;
        ll_item.setLayoutParams(llItem);
        ll_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);//原价
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        helper.setText(R.id.tv_price, "\u00a5 " + item.getFinal_price());
        // The original price is visible only for special items, but its text is set regardless.
        helper.setVisible(R.id.tv_original_price, item.isIs_special());
        tvOriginalPrice.setText("\u00a5 " + item.getPrice());

        TextView tvContent = helper.getView(R.id.tv_content);
        HomeFootCoverBean mCover = item.getCover();
        // The large cover is used before ori; with no cover, both image views are cleared so a
        // recycled cell shows no stale image.
        if (mCover != null) {
            if (mCover.getLarge() != null) {
                GlideHelper.getInstance().displaImageCircular(mCover.getLarge(), ivLogin);
                GlideHelper.getInstance().displaImageCircular(mCover.getLarge(), (ImageView) helper.getView(R.id.iv_login_vertical));
            }
            else {
                GlideHelper.getInstance().displaImageCircular(mCover.getOri(), ivLogin);
                GlideHelper.getInstance().displaImageCircular(mCover.getOri(), (ImageView) helper.getView(R.id.iv_login_vertical));
            }

        } else {
            ivLogin.setImageDrawable(null);
            ((ImageView) helper.getView(R.id.iv_login_vertical)).setImageDrawable(null);
        }
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int productId = item.getProductId();
                // Only the product id is passed, with no trace id.
                context.startActivity(CommodityDetailsActivity.newInstance(context, productId));
            }
        });


        tvContent.setText(item.getName());

    }

}
