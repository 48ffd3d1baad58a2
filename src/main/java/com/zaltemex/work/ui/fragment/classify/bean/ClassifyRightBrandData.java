package com.zaltemex.work.ui.fragment.classify.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ClassifyRightBrandData extends BaseNode {

    private int manufacturer_id;
    private int categoryId;
    private String name;
    private String image;
    private String thumbImage;

    /**
     * A leaf row: the section adapters build the tree from RootNode, so this node has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getManufacturer_id() {
        return manufacturer_id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
