/*
 * Holds the single content string of one search history entry, read and replaced through its
 * getter and setter.
 */
package com.zaltemex.work.mvp.bean.search;

public class SearchHistoryBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
