/*
 * Binds coupon rows whose look and behaviour depend on one type fixed at construction for the
 * whole list. Type 0 coupons are shown in red with an enabled button. Types 1 and 2 are greyed
 * out, with a stamp image and a disabled button. Every row fills the tag names, coupon name,
 * discount and expiry text. Tapping the row body or the button calls go2OtherActivity, which acts
 * only for type 0: it logs the click, then opens the coupon link, or the main screen when there is
 * no link.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.ComStringUtils;
import com.telsario.common.recycleview.adapter.QuickAdapter;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends QuickAdapter<CommonCouponBean, BaseViewHolder> {

    /**
     * Applies to every row of this adapter, so one instance shows coupons in a single state.
     * Values other than 0, 1 or 2 leave the layout's default look.
     */
    private int mType;

    public CouponAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommonCouponBean item) {

        helper.setText(R.id.coupon_adapter_name, item.getCoupon().getTag_names());
        helper.setText(R.id.coupon_adapter_limit, item.getCoupon().getName());
        TextView coupon_adapter_total = helper.getView(R.id.coupon_adapter_total);
        coupon_adapter_total.setText(item.getCoupon().getOff());
        helper.setText(R.id.coupon_adapter_time, item.getExpired_at());

        ImageView iv_un = helper.getView(R.id.coupon_adapter_un);
        LinearLayout coupon_adapter_line = helper.getView(R.id.coupon_adapter_line);
        Button coupon_adapter_btn = helper.getView(R.id.coupon_adapter_btn);
        ImageView coupon_adapter_img = helper.getView(R.id.coupon_adapter_img);

        // Type 2 uses the iv_timeout stamp and the expired label on a disabled gray button.
        if (mType == 2) {
            iv_un.setBackground(getContext().getResources().getDrawable(R.drawable.iv_timeout));
            coupon_adapter_total.setTextColor(getContext().getResources().getColor(R.color.color_FF999999));
            coupon_adapter_line.setBackground(getContext().getResources().getDrawable(R.drawable.ic_coupon_yep));
            coupon_adapter_img.setBackground(getContext().getResources().getDrawable(R.drawable.ic_coupon_img_no));
            coupon_adapter_btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_coupon_gray));
            coupon_adapter_btn.setText("已过期");
            coupon_adapter_btn.setEnabled(false);
            coupon_adapter_btn.setTextColor(getContext().getResources().getColor(R.color.color_FF999999));
            coupon_adapter_btn.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (mType == 1) {
            iv_un.setBackground(getContext().getResources().getDrawable(R.drawable.ic_counpon_img));
            coupon_adapter_total.setTextColor(getContext().getResources().getColor(R.color.color_FF999999));
            coupon_adapter_line.setBackground(getContext().getResources().getDrawable(R.drawable.ic_coupon_yep));
            coupon_adapter_img.setBackground(getContext().getResources().getDrawable(R.drawable.ic_coupon_img_no));
            coupon_adapter_btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_coupon_gray));
            coupon_adapter_btn.setText("已使用");
            coupon_adapter_btn.setEnabled(false);
            coupon_adapter_btn.setTextColor(getContext().getResources().getColor(R.color.color_FF999999));
            coupon_adapter_btn.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (mType == 0) {
            iv_un.setVisibility(View.GONE);
            coupon_adapter_total.setTextColor(getContext().getResources().getColor(R.color.color_FFFF3030));
            coupon_adapter_line.setBackground(getContext().getResources().getDrawable(R.drawable.ic_coupon_no));
            coupon_adapter_img.setBackground(getContext().getResources().getDrawable(R.drawable.ic_coupon_img_yep));
            coupon_adapter_btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red));
            coupon_adapter_btn.setText("立即使用");
            coupon_adapter_btn.setEnabled(true);
            coupon_adapter_btn.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        // The row and the button go to the same handler. For types 1 and 2 the button is disabled,
        // but the row body still takes taps, and go2OtherActivity then does nothing for them.
        coupon_adapter_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2OtherActivity(item);
            }
        });

        coupon_adapter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2OtherActivity(item);
            }
        });
    }

    /**
     * Returns at once unless the adapter's type is 0, whichever coupon is passed.
     */
    public void go2OtherActivity(CommonCouponBean item) {
        if (mType == 0) {
            String link = item.getCoupon().getLink();
            // The click is logged with the coupon record id and the link before any navigation,
            // even when the link is empty.
            SLSPostManger.postCouponClickLog(item.getId(), link);
            // When ComStringUtils reports the link as null or empty, MainActivity opens through
            // newInstance with 0. Otherwise JumpToActivity handles the link.
            if (ComStringUtils.isNullString(link)) {
                Context context = getContext();
                new MainActivity();
                context.startActivity(MainActivity.newInstance(getContext(), 0));
            } else {
                JumpToActivity.Jump(link, getContext());
            }
        }
    }
}
