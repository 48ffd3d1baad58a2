/*
 * Top-level group node for an expandable tree list built on the BaseRecyclerViewAdapterHelper node
 * classes: it carries a name, its list of child nodes, a multi-select flag and a string of
 * selected tag ids, and reports no footer.
 */
package com.zaltemex.work.mvp.bean.search;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootNode extends BaseExpandNode implements NodeFooterImp {
    /**
     * getChildNode returns this same list reference, so changes made to it show up in the tree.
     */
    private List<BaseNode> childNode;
    private String name ;
    private boolean  multi_select ;
    private String  selectTags ;// 多选的tags_id
    /**
     * selectTags is not set here and stays null until setSelectTags is called.
     */
    public RootNode(List<BaseNode> childNode , String name , boolean multi_select){
        this.childNode = childNode;
        this.name = name ;
        this.multi_select = multi_select ;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMulti_select() {
        return multi_select;
    }

    public void setMulti_select(boolean multi_select) {
        this.multi_select = multi_select;
    }

    public String getSelectTags() {
        return selectTags;
    }

    public void setSelectTags(String selectTags) {
        this.selectTags = selectTags;
    }

    /**
     * Always returns null, so this group never gets a footer node.
     */
    @Nullable
    @Override
    public BaseNode getFooterNode() {
        return null;
    }
}
