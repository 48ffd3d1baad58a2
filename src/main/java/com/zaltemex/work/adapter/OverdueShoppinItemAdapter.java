package com.zaltemex.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.ShoppingPrototypeRoomBean;
import com.zaltemex.work.support.GlideHelper;

import java.util.List;

/**
 * Binds the cover, name, final price and first option of each ShoppingPrototypeRoomBean.
 */
public class OverdueShoppinItemAdapter extends BaseQuickAdapter<ShoppingPrototypeRoomBean, BaseViewHolder> {
    private OnclickItem onclickItem;
    private boolean IsShow;
    private boolean IsShoppingOrYb;

    /**
     * Stores the flag and redraws every row.
     */
    public void setEditMode(boolean editMode) {
        IsShow = editMode;
        notifyDataSetChanged();
    }

    public OverdueShoppinItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void OnclicItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public void IsShoppingOrYb(boolean IsShoppingOrYb) {
        this.IsShoppingOrYb = IsShoppingOrYb;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingPrototypeRoomBean item) {
        ImageView imageViewHead = helper.getView(R.id.iv_order);

        ShoppingPrototypeRoomBean.product products = item.getProduct();
        // The large cover is used first, and the original is used when there is no large one. With
        // no cover at all the image view is cleared.
        if (products.getCover() != null) {
            if (products.getCover().getLarge() != null) {
                GlideHelper.getInstance().displaImage(products.getCover().getLarge(), imageViewHead);
            } else {
                GlideHelper.getInstance().displaImage(products.getCover().getOri(), imageViewHead);
            }
        } else {
            imageViewHead.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, products.getName());

        helper.setText(R.id.tv_price, "¥ " + products.getFinal_price());


        // Only the first option is shown. tv_option is hidden first and made visible here when
        // there is an option to show.
        helper.setGone(R.id.tv_option, true);
        if (item.getOptions() != null) {
            List<ShoppingPrototypeRoomBean.options> optionsList = item.getOptions();
            if (optionsList.size() > 0 && optionsList.get(0) != null) {
                helper.setVisible(R.id.tv_option, true);
                helper.setText(R.id.tv_option, optionsList.get(0).getValue());
            }

        }


    }

    public interface OnclickItem {
        void OnItemsOnclick(int position, int number);
    }
}
