/*
 * Holds category sections as RootNode headers, each owning CategoriesData children. Child rows are
 * drawn by SecondNodeProvider, since that provider binds CategoriesData. The queries walk root
 * entries and reach children through getChildNode, so collapsed sections are included. Selection
 * lives in each child's is_selected flag.
 */
package com.zaltemex.work.ui.activity.search.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltemex.work.mvp.bean.search.CategoriesData;
import com.zaltemex.work.mvp.bean.search.RootNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FirstSectionAdapter extends BaseNodeAdapter {

    public FirstSectionAdapter() {
        // The full-span header makes each section title take a whole row in a grid.
        addFullSpanNodeProvider(new FirstRootProvider());
        addNodeProvider(new SecondNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof CategoriesData) {
            return 1;
        }
        // Types 0 and 1 match the two registered providers; any other node class gets -1.
        return -1;
    }

    public void resetDataStatus() {
        List<BaseNode> data = getData();

        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            // Clears each header's summary and every child's flag, then refreshes once. Each child
            // must be a CategoriesData or the cast throws.
            if (baseNode instanceof RootNode) {
                ((RootNode) baseNode).setSelectTags("");
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;
                for (int m = 0; m < baseNodeList.size(); m++) {
                    CategoriesData child = (CategoriesData) baseNodeList.get(m);
                    child.setIs_selected(false);
                }
            }

        }

        notifyDataSetChanged();
    }

    public void clearAllData() {
        // Empties the backing list in place; the refresh makes the list show nothing.
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Emits category id, comma and name for each selected entry, with no separator between
     * entries: id 3 with name A gives "3,A". No selection gives "".
     */
    public String getSelectNameAndCategoryId() {
        StringBuffer itemBuffer = new StringBuffer();

        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;
                for (int j = 0; j < baseNodeList.size(); j++) {
                    CategoriesData entity = (CategoriesData) baseNodeList.get(j);

                    if (entity.isIs_selected()) {
                        itemBuffer.append(entity.getCategory_id());
                        itemBuffer.append(",");
                        itemBuffer.append(entity.getName());
                    }
                }
            }
        }

        return itemBuffer.toString();
    }

    /**
     * Gives the selected child's index within its own section rather than its adapter position.
     * The last match scanned wins, and -1 means nothing is selected.
     */
    public int getSelectPosion() {
        int m = -1;

        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;
                for (int j = 0; j < baseNodeList.size(); j++) {
                    CategoriesData entity = (CategoriesData) baseNodeList.get(j);

                    if (entity.isIs_selected()) {
                        m = j;
                    }
                }
            }
        }

        return m;
    }
}
