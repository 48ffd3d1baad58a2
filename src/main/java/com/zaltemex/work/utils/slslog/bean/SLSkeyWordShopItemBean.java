/*
 * Adds a search keyword field to SLSshopItemBean for items found by keyword search in the mall.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 商城关键字搜索的bean
 */
public class SLSkeyWordShopItemBean extends SLSshopItemBean {

    /**
     * 关键词
     */
    String key_word;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
