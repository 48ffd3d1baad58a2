package com.zaltemex.work.mvp.bean.search;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CategoryListBean extends BaseNode {

    private String name;
    private boolean select;

    /**
     * A leaf row: the section adapters build the tree from RootNode, so this node has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
