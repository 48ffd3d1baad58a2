/*
 * Holds the exposure attributes of a product item: product id, trace id and recall codes. The
 * group and keyword exposure beans extend it.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 商品item曝光相关属性
 */
public class SLSExposureBean {
    /**
     * 产品ID
     */
    public String product_id;
    /**
     * 点击事件对应id
     */
    private String trace_id;
    /**
     * 召回code，默认为"null"
     */
    public String recall_codes = "null";

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getRecall_codes() {
        return recall_codes;
    }

    public void setRecall_codes(String recall_codes) {
        this.recall_codes = recall_codes;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }
}
