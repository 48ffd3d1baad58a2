/*
 * Category entry used as a leaf in a BaseNode tree: id, name, title, its own list of
 * CategoriesChildren, and a selection flag that starts false. Only the selection flag has a
 * setter.
 */
package com.zaltemex.work.mvp.bean.search;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CategoriesData extends BaseNode {

    private String category_id;
    private String name;
    private String title;
    private boolean is_selected;
    private ArrayList<CategoriesChildren> data;

    /**
     * A leaf row: its data list is shown as a separate section, not expanded under this node.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Returns the held list itself, so a change made through one caller is seen by every other
     * holder.
     */
    public ArrayList<CategoriesChildren> getData() {
        return data;
    }
}
