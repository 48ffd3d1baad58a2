/*
 * Shows a two-level tree with RootNode section headers over CategoriesChildren items, using two
 * node providers; the header provider spans the full row. Selection state lives on the nodes
 * themselves: each root has a select-tags string and each child a selected flag. resetDataStatus
 * clears that state, and the two getters walk every root's children in list order to read it.
 */
package com.zaltemex.work.ui.activity.search.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltemex.work.mvp.bean.search.CategoriesChildren;
import com.zaltemex.work.mvp.bean.search.RootNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SecondSectionAdapter extends BaseNodeAdapter {

    private SecondRootProvider mRootSecondProvider;

    public SecondSectionAdapter() {
        super();
        mRootSecondProvider = new SecondRootProvider();
        // The root provider is added as full-span, so a header fills the whole row when the list
        // is laid out as a grid.
        addFullSpanNodeProvider(mRootSecondProvider);
        addNodeProvider(new FirstNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof CategoriesChildren) {
            return 1;
        }
        // Any node that is neither a RootNode nor a CategoriesChildren gets -1, which matches
        // neither of the two types returned above.
        return -1;
    }

    public void resetDataStatus() {
        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                RootNode rootNode = (RootNode) baseNode;
                rootNode.setSelectTags("");
                List<BaseNode> childNode = rootNode.getChildNode();
                if (childNode != null) {
                    for (int j = 0; j < childNode.size(); j++) {
                        // The cast requires every child of a RootNode to be a CategoriesChildren;
                        // any other child type throws ClassCastException here and in both getters
                        // below.
                        CategoriesChildren fourthNode = (CategoriesChildren) childNode.get(j);
                        fourthNode.setIs_selected(false);
                    }
                }
            }
        }
        // A full refresh is used because both the header tags and every child's flag may have
        // changed.
        notifyDataSetChanged();
    }

    public void clearAllData() {
        List<BaseNode> data = getData();
        // Empties the adapter's own backing list in place, so the explicit notify is what makes
        // the view drop its rows.
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 拼接选中项的分类id和名称
     */
    public String getSelectNameAndCategoryId() {
        // Each selected child appends its id, a comma and its name, with no separator between
        // entries. For example, one selection with id 12 and name Tea gives "12,Tea", and adding
        // id 7 named Milk gives "12,Tea7,Milk". With nothing selected the result is an empty
        // string.
        StringBuffer stringBuffer = new StringBuffer();
        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                RootNode rootNode = (RootNode) baseNode;
                List<BaseNode> childNode = rootNode.getChildNode();
                if (childNode != null) {
                    for (int j = 0; j < childNode.size(); j++) {
                        CategoriesChildren fourthNode = (CategoriesChildren) childNode.get(j);
                        if (fourthNode.isIs_selected()) {
                            stringBuffer.append(fourthNode.getCategory_id());
                            stringBuffer.append(",");
                            stringBuffer.append(fourthNode.getName());
                        }
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    public String getSelectCategoryId(){
        // The default is the four-character text "null", not a null reference. Later selected
        // children overwrite earlier ones, so with several selections the last one in list order
        // wins.
        String categoryId="null";
        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                RootNode rootNode = (RootNode) baseNode;
                List<BaseNode> childNode = rootNode.getChildNode();
                if (childNode != null) {
                    for (int j = 0; j < childNode.size(); j++) {
                        CategoriesChildren fourthNode = (CategoriesChildren) childNode.get(j);
                        if (fourthNode.isIs_selected()) {
                            categoryId=fourthNode.getCategory_id();
                        }
                    }
                }
            }
        }
        return categoryId;
    }


}
