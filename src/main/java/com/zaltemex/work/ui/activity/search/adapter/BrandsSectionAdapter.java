/*
 * Holds brand sections as RootNode headers, each owning BrandsData children, and reports which
 * brands are selected. Each query walks only the root entries and reaches children through
 * getChildNode, so children of collapsed sections count too. Selection lives in each child's
 * is_selected flag: resetDataStatus clears it, setSelectPosition sets it by manufacturer id, and
 * the getSelect methods read it.
 */
package com.zaltemex.work.ui.activity.search.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltemex.work.mvp.bean.search.BrandsData;
import com.zaltemex.work.mvp.bean.search.RootNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BrandsSectionAdapter extends BaseNodeAdapter {

    public BrandsSectionAdapter() {
        // The header provider is full-span, so in a grid each section title takes a whole row
        // while the brand entries share rows.
        addFullSpanNodeProvider(new BrandsRootProvider());
        addNodeProvider(new BrandsNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof BrandsData) {
            return 1;
        }
        // Any other node class gets -1, and no provider here is registered for that type.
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
                    // Every child of a RootNode must be a BrandsData or this cast throws; the same
                    // holds for the other loops in this class.
                    BrandsData child = (BrandsData) baseNodeList.get(m);
                    child.setIs_selected(false);
                }
            }

        }

        notifyDataSetChanged();
    }

    public void clearAllData() {
        // Empties the adapter's backing list in place, then refreshes so the list shows nothing.
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Appends id, comma and name for each selected brand in list order, with nothing between
     * entries: id 7 with name X gives "7,X", adding id 9 with name Y gives "7,X9,Y", and no
     * selection gives "".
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
                    BrandsData entity = (BrandsData) baseNodeList.get(j);

                    if (entity.isIs_selected()) {
                        itemBuffer.append(entity.getManufacturer_id());
                        itemBuffer.append(",");
                        itemBuffer.append(entity.getName());
                    }
                }
            }
        }

        return itemBuffer.toString();
    }

    public String getSelectManufacturerId() {
        StringBuffer itemBuffer = new StringBuffer();

        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;
                for (int j = 0; j < baseNodeList.size(); j++) {
                    BrandsData entity = (BrandsData) baseNodeList.get(j);

                    if (entity.isIs_selected()) {
                        itemBuffer.append(entity.getManufacturer_id());
                    }
                }
            }
        }

        return itemBuffer.toString();
    }

    /**
     * Returns a child's index within its own section, not its adapter position. If several brands
     * are selected, the last one scanned wins, and -1 means none is selected.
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
                    BrandsData entity = (BrandsData) baseNodeList.get(j);

                    if (entity.isIs_selected()) {
                        m = j;
                    }
                }
            }
        }

        return m;
    }

    public boolean setSelectPosition(String typePosion) {
        // Reset runs first, so its refresh happens before the new flags are set below; rows show
        // the new selection only after a later refresh.
        resetDataStatus();

        List<BaseNode> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> baseNodeList = baseNode.getChildNode();
                if (baseNodeList == null) continue;
                for (int m = 0; m < baseNodeList.size(); m++) {
                    BrandsData entity = (BrandsData) baseNodeList.get(m);
                    // typePosion must be non-null because equals is called on it. The method
                    // returns true whether or not any id matched.
                    if (typePosion.equals(entity.getManufacturer_id())) {
                        entity.setIs_selected(true);
                    }
                }
            }
        }

        return true;
    }
}
