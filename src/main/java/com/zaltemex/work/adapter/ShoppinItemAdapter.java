/*
 * Binds shopping cart rows: a selection circle taken from the item's show flag, a cover image
 * preferring the large size, the name, the final price, the first option value, and either a
 * quantity stepper or the plain quantity depending on IsShoppingOrYb. The constructor registers
 * the row, delete, collect and select views for child clicks, which the base QuickAdapter
 * dispatches to its own listener. Quantity changes from the stepper go to the OnclickItem
 * registered through OnclicItem, together with the row's current layout position.
 */
package com.zaltemex.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.ShoppingPrototypeRoomBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.widget.AmountView;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

import java.util.List;

public class ShoppinItemAdapter extends QuickAdapter<ShoppingPrototypeRoomBean, QViewHolder> {
    private AmountView mNumberAdd;
    private TextView mTvNumber;
    private OnclickItem onclickItem;
    private boolean IsShow;
    private boolean IsShoppingOrYb;

    public void setEditMode(boolean editMode) {
        IsShow = editMode;
        notifyDataSetChanged();
    }

    public ShoppinItemAdapter(int layoutResId) {
        super(layoutResId);
        // These ids are registered once here, so taps on these views reach the hosting screen
        // through the base adapter's child-click callback rather than through OnclickItem.
        addChildClickViewIds(R.id.rl_item, R.id.ll_delete, R.id.ll_collect, R.id.ll_select);
    }

    public void OnclicItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public void IsShoppingOrYb(boolean IsShoppingOrYb) {
        this.IsShoppingOrYb = IsShoppingOrYb;
    }

    @Override
    protected void convert(QViewHolder helper, ShoppingPrototypeRoomBean item) {
        ImageView imageViewHead = helper.getView(R.id.iv_order);
        mTvNumber = helper.getView(R.id.tv_number);
        mNumberAdd = helper.getView(R.id.mNumberAdd);
        ImageView imageViewSelect = helper.getView(R.id.iv_select);
        // Both branches set the background, so a recycled row never keeps another item's selection
        // circle.
        if (item.isShow()) {
            imageViewSelect.setBackgroundResource(R.drawable.ic_circle);
        }else {
            imageViewSelect.setBackgroundResource(R.drawable.ic_circle_un);
        }
        // When true the quantity stepper is shown, otherwise the fixed number.
        if (IsShoppingOrYb) {
            mTvNumber.setVisibility(View.GONE);
            mNumberAdd.setVisibility(View.VISIBLE);

        } else {
            mTvNumber.setVisibility(View.VISIBLE);
            // The quantity is converted to a String because an int passed to setText would be read
            // as a resource id.
            mTvNumber.setText(String.valueOf(item.getQuantity()));
            mNumberAdd.setVisibility(View.GONE);

        }

        ShoppingPrototypeRoomBean.product products = item.getProduct();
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

        // Storage comes from the product's quantity, while the current value comes from the cart
        // item's quantity, so the two quantity getters must not be swapped.
        mNumberAdd.setGoods_storage(products.getQuantity());
        mNumberAdd.setNewNumber(item.getQuantity());
        mNumberAdd.setNumber(products.getMinimum());


        // The first option's value, or no text when the row has no options (rows are recycled).
        List<ShoppingPrototypeRoomBean.options> optionsList = item.getOptions();
        if (optionsList != null && optionsList.size() > 0 && optionsList.get(0) != null) {
            helper.setText(R.id.tv_option, optionsList.get(0).getValue());
        } else {

            helper.setText(R.id.tv_option, "");

        }


        // A new listener is attached on every bind. getLayoutPosition is read only when the amount
        // changes, so the reported position reflects any moves made since binding.
        mNumberAdd.getGoogNumber(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount2) {

                onclickItem.OnItemsOnclick(helper.getLayoutPosition(), amount2);


            }
        });

    }

    public interface OnclickItem {
        void OnItemsOnclick(int position, int number);
    }
}
