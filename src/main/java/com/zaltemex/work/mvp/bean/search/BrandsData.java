/*
 * Brand entry used as a leaf in a BaseNode tree, with manufacturer id, name, title and image as
 * strings. Only is_selected is meant to change once it is built: callers flip it with
 * setIs_selected and read it with isIs_selected. A new instance starts unselected, because a
 * boolean field defaults to false.
 */
package com.zaltemex.work.mvp.bean.search;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class BrandsData extends BaseNode {

    private String manufacturer_id;
    private String name;
    private String title;
    private String image;
    private boolean is_selected;

    /**
     * A leaf row: the section adapters build the tree from RootNode, so this node has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getManufacturer_id() {
        return manufacturer_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
