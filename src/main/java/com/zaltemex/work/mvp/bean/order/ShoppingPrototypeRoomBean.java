/*
 * One cart row with an option map, a list of chosen options and a nested product. quantity and
 * show are the only fields with setters, so a caller can change only those after parsing, while
 * everything else stays as received.
 */
package com.zaltemex.work.mvp.bean.order;

import com.google.gson.annotations.SerializedName;
import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * One cart or sample row. cart_id is the key ShoppingBean reads too.
 */
public class ShoppingPrototypeRoomBean implements Serializable {

    @SerializedName("cart_id")
    private int cartId;
    /**
     * product_id is a String here but the nested product's productId is an int, so comparing the
     * two needs a conversion.
     */
    private String product_id;
    private String trace_id;
    /**
     * The row quantity is separate from product.quantity and product.minimum; setQuantity changes
     * only this row and leaves the nested product as it was.
     */
    private int quantity;
    private int isValid;
    /**
     * option is a String-to-String map and options a list of options objects; they are separate
     * fields and nothing here keeps them in step.
     */
    private HashMap<String, String> option;
    private List<options> options;
    private product product;
    private boolean show;

    public int getCartId() {
        return cartId;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIsValid() {
        return isValid;
    }

    public HashMap<String, String> getOption() {
        return option;
    }

    public List<options> getOptions() {
        return options;
    }

    public product getProduct() {
        return product;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * product and options are lowercase nested types named like the fields that hold them, which
     * Java allows since types and variables are looked up separately.
     */
    public static class product implements Serializable {

        private int productId;
        private String name;
        private double final_price;
        private boolean is_special;
        private HomeFootCoverBean cover;
        private int quantity;
        private int minimum;
        private String unit;
        private String model;

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public double getFinal_price() {
            return final_price;
        }

        public boolean isIs_special() {
            return is_special;
        }

        public HomeFootCoverBean getCover() {
            return cover;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getMinimum() {
            return minimum;
        }

        public String getUnit() {
            return unit;
        }

        public String getModel() {
            return model;
        }
    }

    public static class options implements Serializable {

        private int product_option_id;
        private String name;
        private String value;

        public int getProduct_option_id() {
            return product_option_id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
