/*
 * Holds one cart entry: Gson reads the key cart_id into the int cartId, which stays 0 when the key
 * is absent, and option_info keeps its own name as a list of OptionInfoBean groups.
 */
package com.zaltemex.work.mvp.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShoppingBean implements Serializable {
    @SerializedName("cart_id")
    private int cartId;
    private List<OptionInfoBean> option_info;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public List<OptionInfoBean> getOption_info() {
        return option_info;
    }

    public void setOption_info(List<OptionInfoBean> option_info) {
        this.option_info = option_info;
    }
}
