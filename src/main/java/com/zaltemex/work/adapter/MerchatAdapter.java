/*
 * Binds each merchant to a row showing its name, a circular banner image and an HTML description.
 * The constructor registers taps on ll_merchant as child clicks, so they arrive through the
 * adapter's child-click listener and not through a listener set here.
 */
package com.zaltemex.work.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.utils.glide.GlideUtil;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;

public class MerchatAdapter extends BaseQuickAdapter<MerchantBean, BaseViewHolder> {


    public MerchatAdapter(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.ll_merchant);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MerchantBean item) {
        //获取所有控件
        ImageView ivMerchants =helper.getView(R.id.iv_merchants);
        TextView tvDescription=helper.getView(R.id.tv_merchant_description);
        TextView tvName =helper.getView(R.id.tv_merchant_name);
        // The name goes into tv_merchants_name every time, and into tv_merchant_name below only
        // when it is non-null.
        helper.setText(R.id.tv_merchants_name, item.getName());

        ImageView ivBg =helper.getView(R.id.iv_bg);
        // A null banner clears the image, so a recycled row does not show the previous merchant's
        // banner.
        if(item.getBanner_image()!=null) {
            GlideUtil.displaImageCircular(item.getBanner_image(), ivBg);
        } else {
            ivBg.setImageDrawable(null);
        }

        if(item.getDescription()!=null) {
            // The description is HTML rendered through RichText. A null description clears the
            // view.
            RichText.fromHtml(item.getDescription()).into(tvDescription);
        } else {
            tvDescription.setText("");
        }
        if(item.getName()!=null) {
            tvName.setText(item.getName());
        }
    }
}
