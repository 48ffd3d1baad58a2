/*
 * Mirrors SLSkeyWordExposureBean but extends the group bean, so it also carries user_group
 * alongside key_word.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 搜索关键词对应商品曝光
 */
public class SLSkeyWordExposureGroupBean extends SLSExposureGroupBean {

    /**
     * 关键词
     */
    private String key_word;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
