/*
 * Serializable holder for one tag-click string, set and read through plain accessors.
 */
package com.zaltemex.work.mvp.bean.common;

import java.io.Serializable;

public class TagClickBean implements Serializable {

    private String TagClick;

    public String getTagClick() {
        return TagClick;
    }

    public void setTagClick(String tagClick) {
        TagClick = tagClick;
    }
}
