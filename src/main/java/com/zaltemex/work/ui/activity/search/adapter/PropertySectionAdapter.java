/*
 * Holds property groups as RootNode headers, each owning CategoryListBean values, and turns the
 * selected values into text. Both summaries walk root entries and reach values through
 * getChildNode, so collapsed groups are included. Selection lives in each value's select flag,
 * which resetDataStatus clears.
 */
package com.zaltemex.work.ui.activity.search.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltemex.work.mvp.bean.search.CategoryListBean;
import com.zaltemex.work.mvp.bean.search.RootNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PropertySectionAdapter extends BaseNodeAdapter {
    private PropertyRootProvider mPropertyRootProvider;

    public PropertySectionAdapter() {
        this.mPropertyRootProvider = new PropertyRootProvider();

        // The full-span header gives each group title a whole row in a grid.
        addFullSpanNodeProvider(mPropertyRootProvider);
        addNodeProvider(new PropertyNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof CategoryListBean) {
            return 1;
        }
        // Any node class other than the two registered ones gets -1.
        return -1;
    }

    public void resetDataStatus() {
        List<BaseNode> data = getData();

        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                ((RootNode) baseNode).setSelectTags("");
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;
                for (int m = 0; m < baseNodeList.size(); m++) {
                    // Every child of a RootNode must be a CategoryListBean or this cast throws.
                    CategoryListBean child = (CategoryListBean) baseNodeList.get(m);
                    child.setSelect(false);
                }
            }

        }

        notifyDataSetChanged();
    }

    public void clearAllData() {
        // Empties the backing list in place, then refreshes so nothing is shown.
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Joins the selected names within a group with "," and joins the groups with ";". Groups with
     * nothing selected are skipped. For example, group A with Red and Blue, group B with none, and
     * group C with Large give "Red,Blue;Large".
     */
    public String getSelectItem() {
        StringBuffer types = new StringBuffer();
        ArrayList<String> list = new ArrayList<>();

        List<BaseNode> data = getData();

        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;

                StringBuffer itemBuffer = new StringBuffer();
                itemBuffer.delete(0, itemBuffer.length());

                for (int j = 0; j < baseNodeList.size(); j++) {
                    CategoryListBean entity = (CategoryListBean) baseNodeList.get(j);

                    if (entity.isSelect()) {
                        if (itemBuffer.length() > 0) {
                            itemBuffer.append(",");
                        }
                        itemBuffer.append(entity.getName());
                    }
                }

                if (itemBuffer.length() > 0) {
                    list.add(itemBuffer.toString());
                }
            }
        }

        if (list.size() > 0) {
            for (int m = 0; m < list.size(); m++) {
                if (types.length() > 0) {
                    types.append(";");
                }
                types.append(list.get(m));
            }
        }

        return types.toString();
    }

    /**
     * Maps each header's index in the flattened data list to its comma-joined selected names, in
     * list order. Every header gets an entry, "" when nothing is selected or it has no children,
     * so keys follow adapter positions and shift as sections expand.
     */
    public LinkedHashMap<Integer, String> getSelectItemPositionAndTags() {
        LinkedHashMap<Integer, String> hash = new LinkedHashMap<>();

        List<BaseNode> data = getData();

        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> baseNodeList = baseNode.getChildNode();

                StringBuffer itemBuffer = new StringBuffer();
                if (baseNodeList != null) {
                    for (int j = 0; j < baseNodeList.size(); j++) {
                        CategoryListBean entity = (CategoryListBean) baseNodeList.get(j);

                        if (entity.isSelect()) {
                            if (itemBuffer.length() > 0) {
                                itemBuffer.append(",");
                            }
                            itemBuffer.append(entity.getName());
                        }
                    }
                }

                hash.put(i, itemBuffer.toString());
                itemBuffer.delete(0, itemBuffer.length());
            }

        }

        return hash;
    }
}
