package com.zaltemex.work.mvp.bean.search;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CategoriesChildren extends BaseNode {

    private String category_id;
    private String name;
    private boolean is_selected;

    /**
     * A leaf row: the section adapters build the tree from RootNode, so this node has no children.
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

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
