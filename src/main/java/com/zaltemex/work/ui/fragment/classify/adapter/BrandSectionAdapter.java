/*
 * Holds a two-level brand tree for a grid: RootNode section headers, each owning a list of child
 * brand entries, drawn by BrandRootProvider and BrandNodeProvider. setListDate turns server brand
 * groups into that tree. The query and selection methods walk the top-level list, descend into
 * each RootNode's children and read or write their selected flag. resetDataStatus clears every
 * flag and runs first inside setSelectPosition.
 */
package com.zaltemex.work.ui.fragment.classify.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltemex.work.mvp.bean.search.BrandsData;
import com.zaltemex.work.mvp.bean.search.RootNode;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandData;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandList;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BrandSectionAdapter extends BaseNodeAdapter {

    public BrandSectionAdapter() {
        super();
        // The header provider is registered as full span so a section title takes a whole grid row
        // while brand entries share the columns.
        addFullSpanNodeProvider(new BrandRootProvider());
        addNodeProvider(new BrandNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof ClassifyRightBrandData) {
            return 1;
        }
        return -1;
    }

    /**
     * Clears each header's select tags and every child's selected flag, then redraws the whole
     * list once.
     */
    public void resetDataStatus() {
        List<BaseNode> mList = getData();
        for (int i = 0; i < mList.size(); i++) {
            BaseNode node = mList.get(i);
            if (node instanceof RootNode) {
                ((RootNode) node).setSelectTags("");
                List<BaseNode> mChildNode = node.getChildNode();
                if (mChildNode != null) {
                    for (int j = 0; j < mChildNode.size(); j++) {
                        BrandsData mBrandsData = (BrandsData) mChildNode.get(j);
                        mBrandsData.setIs_selected(false);
                    }
                }

            }
        }
        this.notifyDataSetChanged();
    }

    public void clearAllData(){
        this.getData().clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends id, a comma and name for each selected child in tree order with nothing between
     * entries; one selected brand with id 12 and name N gives "12,N", and no selection gives an
     * empty string.
     */
    public String getSelectNameAndCategoryId() {
        StringBuffer sb = new StringBuffer();
        List<BaseNode> mList = getData();
        for (int i = 0; i < mList.size(); i++) {
            BaseNode node = mList.get(i);
            if (node instanceof RootNode) {
                List<BaseNode> mChildNode = node.getChildNode();
                if (mChildNode != null) {
                    for (int j = 0; j < mChildNode.size(); j++) {
                        BrandsData mBrandsData = (BrandsData) mChildNode.get(j);
                        if (mBrandsData.isIs_selected()) {
                            sb.append(mBrandsData.getManufacturer_id());
                            sb.append(",");
                            sb.append(mBrandsData.getName());
                        }
                    }
                }

            }
        }
        return sb.toString();
    }
    /**
     * Selected ids are appended back to back, so ids 3 and 45 give "345"; callers get a single id
     * only when one entry is selected.
     */
    public String getSelectManufacturerId(){
        StringBuffer sb=new StringBuffer();
        List<BaseNode> mList=getData();
        for (int i=0;i<mList.size();i++){
            BaseNode node = mList.get(i);
            if (node instanceof RootNode){
                List<BaseNode> mChildNode = node.getChildNode();
                if (mChildNode!=null) {
                    for (int j = 0; j < mChildNode.size(); j++) {
                        BrandsData mBrandsData = (BrandsData) mChildNode.get(j);
                        if (mBrandsData.isIs_selected()) {
                            sb.append(mBrandsData.getManufacturer_id());
                        }
                    }
                }

            }
        }
        return sb.toString();
    }

    /**
     * Yields the index of a selected child within its own section, not an adapter position; later
     * matches overwrite earlier ones, so selections at index 1 of the first section and index 4 of
     * the second give 4, and no selection gives -1.
     */
    public int  getSelectPosion(){
        int selectPosition=-1;
        List<BaseNode> mList=getData();
        for (int i=0;i<mList.size();i++){
            BaseNode node = mList.get(i);
            if (node instanceof RootNode){
                List<BaseNode> mChildNode = node.getChildNode();
                if (mChildNode!=null) {
                    for (int j = 0; j < mChildNode.size(); j++) {
                        BrandsData mBrandsData = (BrandsData) mChildNode.get(j);
                        if (mBrandsData.isIs_selected()) {
                            selectPosition=j;
                        }
                    }
                }

            }
        }
        return selectPosition;
    }

    /**
     * Selects every child in any section whose manufacturer id equals the argument; it returns
     * true in every case, even with no match, and a null argument throws NullPointerException at
     * equals. The only redraw is the one inside resetDataStatus, which runs before the flags
     * change.
     */
    public boolean setSelectPosition(String manufacturerId){
        resetDataStatus();
        List<BaseNode> mList=getData();
        for (int i=0;i<mList.size();i++){
            BaseNode node = mList.get(i);
            if (node instanceof RootNode){
                List<BaseNode> mChildNode = node.getChildNode();
                if (mChildNode!=null) {
                    for (int j = 0; j < mChildNode.size(); j++) {
                        BrandsData mBrandsData = (BrandsData) mChildNode.get(j);
                        if (manufacturerId.equals(mBrandsData.getManufacturer_id())){
                            mBrandsData.setIs_selected(true);
                        }
                    }
                }

            }
        }
        return true;
    }

    /**
     * Builds one RootNode per group, with the group's title and its data entries as children, and
     * returns the list without adding it to the adapter; a null or empty argument gives an empty
     * list.
     */
    public List<BaseNode> setListDate(ArrayList<ClassifyRightBrandList> mList) {
        List<BaseNode> newList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int j = 0; j < mList.size(); j++) {
                ClassifyRightBrandList data = mList.get(j);
                ArrayList<ClassifyRightBrandData> dataList = data.getData();
                List rootData = new ArrayList<BaseNode>();
                rootData.addAll(dataList);
                RootNode mRootNode = new RootNode(rootData, data.getTitle(),false);
                newList.add(mRootNode);
            }
        }
        return newList;
    }

}
