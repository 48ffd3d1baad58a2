/*
 * Binds delivery options into a selectable list, showing each option's title from its quote and
 * marking one row with a filled circle. Onclick stores the chosen index, and convert compares each
 * row's layout position with it, so the mark moves only when rows are redrawn.
 */
package com.zaltemex.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.AffirmOrderReceivingBean;
import com.zzhoujay.richtext.RichText;

public class DistributionAdapter extends BaseQuickAdapter<AffirmOrderReceivingBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before any selection is made.
     */
    private int mPosition = 0;

    public DistributionAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on these two views go to the adapter's child click listener rather than the row
        // click listener.
        addChildClickViewIds(R.id.ll_select_peisong, R.id.tv_take_my);

    }

    public void Onclick(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, AffirmOrderReceivingBean item) {
        String code = item.getCode();
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvMy = helper.getView(R.id.tv_take_my);
        if (code != null) {
            // getQuote() is read whenever code is non-null. When a free quote exists, the flat
            // branch is skipped even if code is "flat", so that row's text is left as it was.
            if (item.getQuote().getFree() != null) {
                AffirmOrderReceivingBean.Quote.free FreeBean = item.getQuote().getFree();
                if (code.equals("free")) {
                    // RichText renders the HTML, so the title is followed by a colored text in
                    // parentheses inside the same view.
                    RichText.fromHtml(FreeBean.getTitle() + "(<font color=\"#8FBDEF\">运费查询</font>)").into(tvMy);
                    tvMy.setVisibility(View.VISIBLE);
                }
            } else if (item.getQuote().getFlat() != null) {
                AffirmOrderReceivingBean.Quote.flat FlatBean = item.getQuote().getFlat();
                if (code.equals("flat")) {
                    tvContent.setText(FlatBean.getTitle());
                    tvMy.setVisibility(View.GONE);
                }
            }
        }
        ImageView img_accommodation = helper.getView(R.id.iv_accommodation);
        if (helper.getLayoutPosition() == mPosition) {
            img_accommodation.setBackgroundResource(R.drawable.ic_circle);
        } else {
            img_accommodation.setBackgroundResource(R.drawable.ic_circle_un);
        }
    }
}
