/*
 * Builds a filter panel made of one three-column grid. The first-level category adapter also shows
 * the price inputs and a brand grid as header views, and the second-level category grid and
 * property-tag grid as footer views. Data come in through setRighterCommonBrandDate, setBrandDate,
 * setCategories and setCategoryTags. Clicks change the beans' selected flags, refresh each group's
 * tag text and ask the IFillRighter callback for more category info. Selection lives in the
 * adapters' beans and in mManufacturer_id, mSelectItemList and mbrandsList. getSelectDate reads it
 * back and sends the search criteria to the callback.
 */
package com.zaltemex.work.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.AllAdapter;
import com.zaltemex.work.interfaces.IFillRighter;
import com.zaltemex.work.mvp.bean.search.BrandsData;
import com.zaltemex.work.mvp.bean.search.BrandsListBean;
import com.zaltemex.work.mvp.bean.search.CategoriesBean;
import com.zaltemex.work.mvp.bean.search.CategoriesChildren;
import com.zaltemex.work.mvp.bean.search.CategoriesData;
import com.zaltemex.work.mvp.bean.search.CategoryListBean;
import com.zaltemex.work.mvp.bean.search.CategoryTagsBean;
import com.zaltemex.work.mvp.bean.search.RootNode;
import com.zaltemex.work.ui.activity.search.adapter.BrandsSectionAdapter;
import com.zaltemex.work.ui.activity.search.adapter.FirstSectionAdapter;
import com.zaltemex.work.ui.activity.search.adapter.PropertySectionAdapter;
import com.zaltemex.work.ui.activity.search.adapter.SecondSectionAdapter;
import com.zaltemex.work.utils.Utils;
import com.telsario.common.ComStringUtils;
import com.rensarix.gear.popupwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits setContentView, getActivity, setConsumeTouchEvent and the base onClick from
 * ComViewGroup. The header, brand, second-level and property grids all reach the screen inside the
 * main rv_list grid.
 */
public class FillRighterView extends ComViewGroup {

    /**
     * One section adapter per grid; each keeps the selected flags of its beans, and this first one
     * also holds the other grids as its header and footer views.
     */
    private FirstSectionAdapter mFirstSectionAdapter;
    private SecondSectionAdapter mSecondSectionAdapter;
    private PropertySectionAdapter mPropertySectionAdapter;
    private BrandsSectionAdapter mBrandsSectionAdapter;

    /**
     * 品牌
     **/
    private RecyclerView mRecyclerView, mSecondListView,mBrandsListView,mPropertyListView;
    /**
     * Receives search criteria, close requests and category-info requests; none of those calls
     * check it for null, so it must be set before the first click or data load.
     */
    private IFillRighter iFillRighter;
    private TextView tv_sure, tv_reset;
    private EditText edt_minnumber, edt_maxnumber;
    //更多 对话框
    private CommonPopupWindow mCommonPopupWindow;//品牌对话框
    /**
     * Grid adapter of the full-brand popup; it only gets brands in setBrandDate.
     */
    private AllAdapter mAllAdapter;
    /**
     * Status-bar-high placeholder at the top of the header, also used as the popup's anchor.
     */
    private View mView_paddingtop;
    //品牌ID
    private String mManufacturer_id;
    //记录属性标签最后选中的属性
    private String mSelectItemList;
    /**
     * Full brand list; the brand grid shows at most eleven of its entries, the popup all of them.
     */
    private BrandsListBean mbrandsList;

    /**
     * Order matters: initView inflates the header that assigns mView_paddingtop, which
     * setMargaringTop then resizes; reversed, the placeholder would still be null.
     */
    public FillRighterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_fill_right);
        setConsumeTouchEvent(true);
        initView();
        setMargaringTop();
    }

    /**
     * 顶部占位设置为状态栏高度
     */
    private void setMargaringTop() {
        // Reuses the placeholder's own layout params and sets them to screen width and status-bar
        // height, so the price inputs start below the status bar.
        ViewGroup.LayoutParams layoutParams = mView_paddingtop.getLayoutParams();
        layoutParams.width = Utils.getScreenWidth(getActivity());
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        mView_paddingtop.setLayoutParams(layoutParams);
    }

    private void initView() {
        // Each of the three nested grids comes from its own inflation of the same item layout, so
        // they are separate RecyclerView instances.
        mBrandsListView =  getBrandsView();
        mSecondListView =  getSecondListView();//二级分类列表
        mPropertyListView =  getPropertyView();//属性标签列表
        // Must run before anything reads mView_paddingtop or the price fields, since this call
        // assigns them.
        View hearView = getHearView();
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.rv_list);
        mBrandsListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mSecondListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPropertyListView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mFirstSectionAdapter = new FirstSectionAdapter();
        mSecondSectionAdapter = new SecondSectionAdapter();
        mPropertySectionAdapter = new PropertySectionAdapter();
        mBrandsSectionAdapter = new BrandsSectionAdapter();

        // Header and footer order sets the panel's layout: price header, brand grid, first-level
        // categories, then second-level and property grids.
        mFirstSectionAdapter.addHeaderView(hearView);
        mFirstSectionAdapter.addHeaderView(mBrandsListView);

        mFirstSectionAdapter.addFooterView(mSecondListView);
        mFirstSectionAdapter.addFooterView(mPropertyListView);

        mBrandsListView.setAdapter(mBrandsSectionAdapter);
        mRecyclerView.setAdapter(mFirstSectionAdapter);
        mSecondListView.setAdapter(mSecondSectionAdapter);
        mPropertyListView.setAdapter(mPropertySectionAdapter);
        // Created empty here; buildPopupWindow reuses this one instance on each show.
        mAllAdapter = new AllAdapter(R.layout.activity_all);
        setBrandItemClickListener();
        setFirstAdapterClickListener();
        setSecondAdapterClickistener();
        setPropertyAdapterClickistener();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        switch (resId) {
            // Reset clears the price fields, every adapter's flags, the second-level and property
            // items, the brand id (set to "-1", the same value a brand toggle-off leaves), the
            // full-list brand flags and the remembered tags; first-level and brand items stay
            // listed.
            case R.id.tv_reset:
                edt_minnumber.setText("");
                edt_maxnumber.setText("");
                mFirstSectionAdapter.resetDataStatus();
                mSecondSectionAdapter.resetDataStatus();
                mSecondSectionAdapter.clearAllData();
                mPropertySectionAdapter.resetDataStatus();
                mPropertySectionAdapter.clearAllData();
                mBrandsSectionAdapter.resetDataStatus();
                mManufacturer_id = "-1";
                resetBrandListState();
                resetelectItem();
                break;
            case R.id.tv_sure:
                // Confirm only checks the price range and asks the callback to close; sending the
                // criteria is left to getSelectDate.
                String minPrice = edt_minnumber.getText().toString().trim();
                String maxPrice = edt_maxnumber.getText().toString().trim();
                // Checked only when both fields are filled, comparing as integers: min "50" with
                // max "20" shows the toast and returns without closing, while an empty field skips
                // the check.
                if (!ComStringUtils.isNullString(minPrice)&&!ComStringUtils.isNullString(maxPrice)){
                    if (Integer.valueOf(minPrice)>Integer.valueOf(maxPrice)){
                        ToastUtils.show("最高价要大于或等于最低价");
                        return;
                    }
                }
                iFillRighter.closeDrawerLayout();

                break;
        }
    }

    /**
     * 获取选择的数据进行搜索
     */
    public void getSelectDate() {
        // Same price check as the confirm button; when it fails nothing reaches the callback.
        String minPrice = edt_minnumber.getText().toString().trim();
        String maxPrice = edt_maxnumber.getText().toString().trim();
        if (!ComStringUtils.isNullString(minPrice)&&!ComStringUtils.isNullString(maxPrice)){
            if (Integer.valueOf(minPrice)>Integer.valueOf(maxPrice)){
                ToastUtils.show("最高价要大于或等于最低价");
                return;
            }
        }
        // Each adapter returns its choice as one comma-separated string, and only its first token
        // is sent as the category argument.
        String stringSelectFirst = mFirstSectionAdapter.getSelectNameAndCategoryId();
        String stringSelectSecond = mSecondSectionAdapter.getSelectNameAndCategoryId();
        // Kept so that a later getPropertyData can mark these tags selected again.
        mSelectItemList = mPropertySectionAdapter.getSelectItem();
        String stringSelecBrandtTags = mBrandsSectionAdapter.getSelectManufacturerId();
        // The second-level choice wins over the first-level one, and an empty string or the
        // literal "null" counts as none; e.g. second "x,y" sends "x" even when a first-level
        // category is also chosen.
        if (stringSelectSecond != null && !stringSelectSecond.equals("") && !stringSelectSecond.equals("null")) {
            String[] split = stringSelectSecond.split(",");
            iFillRighter.setSelectSearchInfo(stringSelecBrandtTags, split[0], mSelectItemList, minPrice, maxPrice);
        } else if (stringSelectFirst != null && !stringSelectFirst.equals("") && !stringSelectFirst.equals("null")) {
            String[] split = stringSelectFirst.split(",");
            iFillRighter.setSelectSearchInfo(stringSelecBrandtTags, split[0], mSelectItemList, minPrice, maxPrice);
        } else {
            // With no category chosen, the property tags are dropped too and only brand and prices
            // are sent.
            iFillRighter.setSelectSearchInfo(stringSelecBrandtTags, null, null, minPrice, maxPrice);
        }
    }

    /**
     * 清除所有选中的数据
     */
    public void clearRightAllData() {
        // Empties the price fields and the items of the category and property grids, but leaves
        // the brand grid, mManufacturer_id and mSelectItemList unchanged.
        edt_minnumber.setText("");
        edt_maxnumber.setText("");
        mFirstSectionAdapter.clearAllData();
        mSecondSectionAdapter.clearAllData();
        mPropertySectionAdapter.clearAllData();
    }

    /**
     * 清除初选的标签
     */
    public void resetelectItem() {
        // Forgets the tags remembered by getSelectDate so getPropertyData does not reselect them;
        // the literal string "null" is stored, not a null reference.
        mSelectItemList = "null";
    }

    public void setFillRighterListener(IFillRighter iFillRighter) {
        this.iFillRighter = iFillRighter;
    }

    /**
     * 品牌点击监听
     */
    private void setBrandItemClickListener() {
        mBrandsSectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tag text is refreshed at position 0, where the single brand root built by
                // getRighterCommonBrandDate sits.
                setBrandsSelectTag(mBrandsSectionAdapter, position);
                setBrandItemTopTags(mBrandsSectionAdapter, 0);
            }
        });
    }

    /**
     * 重置品牌列表的选择状态
     */
    public void resetBrandListState() {
        // Walks the full brand list rather than the grid items, so brands shown only in the popup
        // are cleared too; does nothing before setRighterCommonBrandDate has stored a list.
        if (mbrandsList != null && mbrandsList.getData() != null && mbrandsList.getData().size() > 0) {
            for (int i = 0; i < mbrandsList.getData().size(); i++) {
                mbrandsList.getData().get(i).setIs_selected(false);
            }
        }
    }

    /**
     * 品牌选择标签显示
     *
     * @param adapter
     * @param position
     */
    private void setBrandItemTopTags(BrandsSectionAdapter adapter, int position) {
        // The second comma token of the adapter's selection becomes the root's tag text; with no
        // selection the text is emptied so an earlier brand no longer shows.
        if (adapter.getData() == null || adapter.getData().size() < 1) return;
        String stringSelectNameAndCategoryId = adapter.getSelectNameAndCategoryId();
        String tags_str;
        if (!ComStringUtils.isNullString(stringSelectNameAndCategoryId)) {
            String[] split = stringSelectNameAndCategoryId.split(",");
            tags_str = split[1];
        } else {
            tags_str = "";
        }

        // Only a group root holds tag text; if position holds a brand item nothing changes.
        if (adapter.getItem(position) instanceof RootNode) {
            ((RootNode) adapter.getItem(position)).setSelectTags(tags_str);
        }

    }

    /**
     * 一级分类点击监听
     */
    private void setFirstAdapterClickListener() {
        mFirstSectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every sibling in the clicked item's group, selects the clicked item, then
                // refreshes the tag text, which gives single selection among first-level
                // categories.
                resetSelectTag(mFirstSectionAdapter, position, 1);
                setSingleFirstSelectTag(mFirstSectionAdapter, position);
                setFirstItemTopTags(mFirstSectionAdapter, 0);
            }
        });
    }

    /**
     * 展示第一分类顶部标签样式
     *
     * @param adapter
     * @param position
     */
    private void setFirstItemTopTags(FirstSectionAdapter adapter, int position) {
        // Same token rule as setBrandItemTopTags, applied to the first-level root at position.
        if (adapter.getData() == null || adapter.getData().size() < 1) return;
        String stringSelectNameAndCategoryId = adapter.getSelectNameAndCategoryId();
        String tags_str;
        if (!ComStringUtils.isNullString(stringSelectNameAndCategoryId)) {
            String[] split = stringSelectNameAndCategoryId.split(",");
            tags_str = split[1];
        } else {
            tags_str = "";
        }

        if (adapter.getItem(position) instanceof RootNode) {
            ((RootNode) adapter.getItem(position)).setSelectTags(tags_str);
        }
    }

    /**
     * 设置二级分类点击监听
     */
    private void setSecondAdapterClickistener() {
        mSecondSectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                resetSelectTag(mSecondSectionAdapter, position, 2);
                setSingleSecondSelectTag(position);
                setSecondItemTopTags(mSecondSectionAdapter);
            }
        });
    }

    /**
     * 展示第二分类顶部标签样式
     *
     * @param adapter
     */
    private void setSecondItemTopTags(SecondSectionAdapter adapter) {
        if (adapter.getData() == null || adapter.getData().size() < 1) return;
        String stringSelectNameAndCategoryId = adapter.getSelectNameAndCategoryId();
        String tags_str;
        if (!ComStringUtils.isNullString(stringSelectNameAndCategoryId)) {
            String[] split = stringSelectNameAndCategoryId.split(",");
            tags_str = split[1];
        } else {
            tags_str = "";
        }
        // Unlike the other tag setters this scans every root, and each group with at least one
        // selected child gets the same tag text.
        List<BaseNode> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> renodeList = baseNode.getChildNode();
                // Stays -1 when the group has no selected child, so that group's tag text is left
                // as it was rather than cleared.
                int position = -1;
                if (renodeList != null && renodeList.size() > 0) {
                    for (int j = 0; j < renodeList.size(); j++) {
                        if (((CategoriesChildren) renodeList.get(j)).isIs_selected()) {
                            position = i;
                        }
                    }
                }
                if (position > -1)
                    ((RootNode) adapter.getItem(position)).setSelectTags(tags_str);
            }
        }

    }

    /**
     * 设置其他标签点击监听
     */
    private void setPropertyAdapterClickistener() {
        mPropertySectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In single-select groups every child of the group holding the clicked item is
                // cleared before the toggle below, leaving just that item selected; a click on an
                // already selected item there clears and then reselects it. Multi-select groups
                // only toggle.
                List data = mPropertySectionAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    BaseNode baseNode = (BaseNode) data.get(i);
                    if (baseNode instanceof RootNode) {
                        if (!((RootNode) baseNode).isMulti_select()) {
                            List<BaseNode> childNode = baseNode.getChildNode();
                            if (childNode != null) {
                                if (childNode.contains(mPropertySectionAdapter.getItem(position))) {
                                    for (int j = 0; j < childNode.size(); j++) {
                                        ((CategoryListBean) childNode.get(j)).setSelect(false);
                                    }
                                }
                            }
                        }
                    }

                }
                setMulitSelectTag(mPropertySectionAdapter, position);
                setPropertyItemTopTags(mPropertySectionAdapter);
            }
        });
    }

    /**
     * 展示属性顶部标签样式
     *
     * @param adapter
     */
    private void setPropertyItemTopTags(PropertySectionAdapter adapter) {
        if (adapter.getData() == null || adapter.getData().size() < 1) return;
        // Keys are adapter positions of roots, so a root at index i gets text only when i is a
        // key; roots without an entry keep their old text.
        LinkedHashMap<Integer, String> allbeans = adapter.getSelectItemPositionAndTags();
        List<BaseNode> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = data.get(i);
            if (baseNode instanceof RootNode) {
                for (Map.Entry<Integer, String> entry : allbeans.entrySet()) {
                    if (entry.getKey() == i) {
                        ((RootNode) adapter.getItem(i)).setSelectTags(entry.getValue());
                    }
                }

            }
        }
    }

    /**
     * 根据position设置多选控制选中与否
     *
     * @param adpter
     * @param position
     */
    public void setMulitSelectTag(BaseNodeAdapter adpter, int position) {
        // Tag items toggle; any other position, such as a group root, expands or collapses in
        // mPropertySectionAdapter whichever adapter is passed in.
        if (adpter.getItem(position) instanceof CategoryListBean) {
            CategoryListBean categoryListBean = (CategoryListBean) adpter.getItem(position);
            categoryListBean.setSelect(!categoryListBean.isSelect());
            adpter.notifyDataSetChanged();
        } else {
            // 如果不是二级 而是一级 则展开或收起二级列表
            mPropertySectionAdapter.expandOrCollapse(position);
        }
    }
    /**
     * 根据position设置品牌选中与否，点击“更多”时弹出全部品牌
     */
    public void setBrandsSelectTag(BaseNodeAdapter adpter, int position) {
        // Position 12 is the "more" item: root at 0, the first eleven brands at 1 to 11, then the
        // item appended by getRighterCommonBrandDate. With fewer than eleven brands that item is
        // not built, so no row sits at 12.
        if (position == 12) {
            showPopupWindow();
        } else {
            if (adpter.getItem(position) instanceof BrandsData) {
                BrandsData categoryListBean = (BrandsData) adpter.getItem(position);
                // Read before resetDataStatus clears all brands, so clicking the selected brand
                // again unselects it and stores "-1" as the id.
                boolean isSelect = categoryListBean.isIs_selected();
                mBrandsSectionAdapter.resetDataStatus();
                categoryListBean.setIs_selected(!isSelect);
                // "-1" marks no brand; upDateBrandDate then re-marks in the full list only a brand
                // whose id equals the new value.
                mManufacturer_id = isSelect ? "-1" : categoryListBean.getManufacturer_id();
                upDateBrandDate();
                adpter.notifyDataSetChanged();
            } else {
                // 如果不是二级 而是一级 则展开或收起二级列表
                adpter.expandOrCollapse(position);
            }
        }

    }

    /**
     * 根据position设置一级列表单选控制选中与否
     *
     * @param adpter
     * @param position
     */
    public void setSingleFirstSelectTag(BaseNodeAdapter adpter, int position) {
        // The clicked category is only set true; clearing its siblings is done beforehand by
        // resetSelectTag.
        if (adpter.getItem(position) instanceof CategoriesData) {
            CategoriesData categoriesData = (CategoriesData) adpter.getItem(position);
            categoriesData.setIs_selected(true);
            adpter.notifyDataSetChanged();
            // The second grid is rebuilt from this category's children; a category without
            // children is looked up by its own id right away.
            setSecondRecyclewData(categoriesData);
            if (categoriesData.getData() == null || categoriesData.getData().size() < 1) {//如果没有下级目录则直接搜索
                iFillRighter.getCategoryInfo(categoriesData.getCategory_id());//获取属性标签 下级 品牌列表
            }
            // Earlier second-level flags and all property tags are cleared, as they belonged to
            // the previous category.
            mSecondSectionAdapter.resetDataStatus();

            mPropertySectionAdapter.resetDataStatus();
            mPropertySectionAdapter.clearAllData();
        } else {
            // 如果不是二级 而是一级 则展开或收起二级列表
            adpter.expandOrCollapse(position);
        }
    }

    /**
     * 根据position设置二级列表单选控制选中与否
     */
    public void setSingleSecondSelectTag(int position) {
        // Selecting a child requests its category info, then empties the property grid and forgets
        // remembered tags, so the tags loaded for the new category start unselected.
        if (mSecondSectionAdapter.getItem(position) instanceof CategoriesChildren) {
            CategoriesChildren childrenBean = (CategoriesChildren) mSecondSectionAdapter.getItem(position);
            childrenBean.setIs_selected(true);
            mSecondSectionAdapter.notifyDataSetChanged();
            iFillRighter.getCategoryInfo(childrenBean.getCategory_id());//获取属性标签 下级
            mPropertySectionAdapter.resetDataStatus();
            mPropertySectionAdapter.clearAllData();
            resetelectItem();
        } else {
            // 如果不是二级 而是一级 则展开或收起二级列表
            mSecondSectionAdapter.expandOrCollapse(position);
        }
    }


    /**
     * 重置标签类型
     *
     * @param state
     */
    public void resetSelectTag(BaseNodeAdapter adpter, int position, int state) {
        // Only the group containing the clicked item is cleared: state 1 treats its children as
        // first-level beans, 2 as second-level beans, and any other value clears nothing. A click
        // on a root matches no group, since a root is not among its own children.
        List data = adpter.getData();
        for (int i = 0; i < data.size(); i++) {
            BaseNode baseNode = (BaseNode) data.get(i);
            if (baseNode instanceof RootNode) {
                List<BaseNode> childNode = baseNode.getChildNode();
                if (childNode != null) {
                    if (childNode.contains(adpter.getItem(position))) {
                        for (int j = 0; j < childNode.size(); j++) {
                            if (state == 1) {
                                resetCategoriesData(childNode, j);
                            } else if (state == 2) {
                                resetCategoriesChildren(childNode, j);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 重置第二分类数据结构状态
     *
     * @param j
     */
    public void resetCategoriesChildren(List<BaseNode> childNode, int j) {
        // The cast needs every child of the group to be a CategoriesChildren, as getSecodListData
        // builds them.
        CategoriesChildren categoriesChildren = (CategoriesChildren) childNode.get(j);
        categoriesChildren.setIs_selected(false);
    }

    /**
     * 重置第一分类数据结构状态
     *
     * @param j
     */
    public void resetCategoriesData(List<BaseNode> childNode, int j) {
        // The cast needs every child of the group to be a CategoriesData, as getCategoriesList
        // builds them.
        CategoriesData categoriesData = (CategoriesData) childNode.get(j);
        categoriesData.setIs_selected(false);
    }

    /**
     * 创建 Popupwindow 全部数据
     */
    private void buildPopupWindow() {
        // A new popup is built on every show, so these listeners are attached again each time
        // while mAllAdapter is reused.
        CommonPopupWindow.Builder layoutResId = new CommonPopupWindow.Builder(getContext());
        layoutResId.setWidthAndHeight(-1, -1);
        layoutResId.setView(R.layout.layout_search_category_all_popu);
        mCommonPopupWindow = layoutResId.create();
        // The popup grid shows four brands per row from mAllAdapter.
        RecyclerView recyclerView = mCommonPopupWindow.getView().findViewById(R.id.dw_rcy);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mAllAdapter);
        mAllAdapter.OnclickItme(new AllAdapter.OnclickItme() {
            @Override
            public void OnclickItems(View view, int i, BrandsData o) {
                // Index i from the popup is applied to mbrandsList directly, so the popup list
                // must keep mbrandsList's order, as setBrandDate does by adding its entries in
                // order.
                mManufacturer_id = o.getManufacturer_id();
                mbrandsList.getData().get(i).setIs_selected(true);
                mBrandsSectionAdapter.setSelectPosition(o.getManufacturer_id());
                // Rebuilding with the chosen id brings a brand beyond the first eleven to the
                // front: choosing index 15 of 20 gives brand 15, then indexes 0 to 9, then the
                // "more" item.
                mBrandsSectionAdapter.setList(getRighterCommonBrandDate(mbrandsList, mManufacturer_id));
                setBrandItemTopTags(mBrandsSectionAdapter, 0);
                mBrandsSectionAdapter.notifyDataSetChanged();
                mAllAdapter.notifyDataSetChanged();
                dissPopupWindow();
            }
        });
        // Both the dismiss view and the close view only hide the popup; the selection stays as it
        // is.
        View dissmis = mCommonPopupWindow.getView().findViewById(R.id.dissmiss);
        View v_close = mCommonPopupWindow.getView().findViewById(R.id.v_close);
        dissmis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissPopupWindow();
            }
        });
        v_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissPopupWindow();
            }
        });

    }

    public void showPopupWindow() {
        // The placeholder is the anchor, so nothing is shown before the header has been inflated.
        if (mView_paddingtop != null) {
            buildPopupWindow();
            mCommonPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
            mCommonPopupWindow.showAsDropDown(mView_paddingtop);
        }
    }

    public void dissPopupWindow() {
        // Does nothing when no popup has been built yet.
        if (mCommonPopupWindow != null)
        mCommonPopupWindow.dismiss();
    }

    /**
     * 设置品牌数据
     */
    public void setRighterCommonBrandDate(BrandsListBean brandsList) {
        // The list is stored for setBrandDate, upDateBrandDate, the popup and resetBrandListState;
        // the grid is built without an id, so it shows the first eleven brands in order.
        this.mbrandsList = brandsList;
        mBrandsSectionAdapter.setList(getRighterCommonBrandDate(brandsList, null));
        setBrandItemTopTags(mBrandsSectionAdapter, 0);
    }

    /**
     * 设置品牌ID
     *
     * @param manufacturer_id
     */
    public void setBrandDate(int manufacturer_id) {
        // Needs setRighterCommonBrandDate to have stored a list. Each call appends the whole list
        // to the popup adapter again, then marks each brand whose id, as a string, equals the
        // given number; the grid is not rebuilt here.
        mManufacturer_id = String.valueOf(manufacturer_id);
        mAllAdapter.addData(mbrandsList.getData());
        for (int i = 0; i < mbrandsList.getData().size(); i++) {
            if (String.valueOf(mbrandsList.getData().get(i).getManufacturer_id()).equals(mManufacturer_id))
                mbrandsList.getData().get(i).setIs_selected(true);
        }
    }

    /**
     * 更新品牌数据
     */
    public void upDateBrandDate() {
        // Runs only once the popup adapter holds data; it pairs index i of the popup list with
        // index i of mbrandsList, and it only ever sets flags to true.
        if (mAllAdapter != null && mAllAdapter.getData() != null && mAllAdapter.getData().size() >= 1) {
            List<BrandsData> allBrandsAdapterData = mAllAdapter.getData();
            for (int i = 0; i < mbrandsList.getData().size(); i++) {
                if (String.valueOf(allBrandsAdapterData.get(i).getManufacturer_id()).equals(mManufacturer_id))
                    mbrandsList.getData().get(i).setIs_selected(true);
            }
        }

    }

    /**
     * 设置第一分类数据
     *
     * @param categoriesBeans
     */
    public void setCategories(CategoriesBean categoriesBeans) {
        // getSelectPosion is used as an index into the bean's own list, so adapter position and
        // data index must agree; a negative value means no category is selected and the second
        // grid is left as it was.
        mFirstSectionAdapter.setList(getCategoriesList(categoriesBeans));
        int selectPosion = mFirstSectionAdapter.getSelectPosion();
        if (selectPosion >= 0) {
            CategoriesData categoriesData = categoriesBeans.getData().get(mFirstSectionAdapter.getSelectPosion());
            setSecondRecyclewData(categoriesData);
        }
        setFirstItemTopTags(mFirstSectionAdapter, 0);
    }

    /**
     * 设置二级数据
     *
     * @param categoriesData
     */
    private void setSecondRecyclewData(CategoriesData categoriesData) {
        // getSecodListData gives null for a category without children, and that null is what the
        // adapter receives.
        mSecondSectionAdapter.setList(getSecodListData(categoriesData));
        // If the rebuilt second grid already reports a selected child, its info is requested at
        // once.
        if (!ComStringUtils.isNullString(mSecondSectionAdapter.getSelectCategoryId())) {
            iFillRighter.getCategoryInfo(mSecondSectionAdapter.getSelectCategoryId());
        }
        setSecondItemTopTags(mSecondSectionAdapter);
    }

    /**
     * 设置属性数据
     *
     * @param categoryTagsBeans
     */
    public void setCategoryTags(ArrayList<CategoryTagsBean> categoryTagsBeans) {
        // Null or empty input is ignored, so the property grid keeps what it showed before.
        if (categoryTagsBeans == null || categoryTagsBeans.size() < 1) return;
        mPropertySectionAdapter.setList(getPropertyData(categoryTagsBeans));
        setPropertyItemTopTags(mPropertySectionAdapter);
    }

    /**
     * 二级分类ReclyView
     */
    private RecyclerView getSecondListView() {
        // Each call inflates a fresh copy of the item layout with no parent and returns its
        // RecyclerView.
        RecyclerView recyclerView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_recyclew, null).findViewById(R.id._item_recy);
        return recyclerView;
    }

    /**
     * 其他属性ReclyView
     */
    private RecyclerView getPropertyView() {
        RecyclerView recyclerView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_recyclew, null).findViewById(R.id._item_recy);
        return recyclerView;
    }
    /**
     * 品牌ReclyView
     */
    private RecyclerView getBrandsView() {
        RecyclerView recyclerView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_recyclew, null).findViewById(R.id._item_recy);
        return recyclerView;
    }

    private View getHearView() {
        // Holds the placeholder and both price inputs; this view becomes the first header of the
        // main grid.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_hear_fillrighter, null);
        mView_paddingtop = view.findViewById(R.id.view_paddingtop);
        edt_minnumber = view.findViewById(R.id.edt_minnumber);
        edt_maxnumber = view.findViewById(R.id.edt_maxnumber);
        return view;
    }

    private List<BaseNode> getRighterCommonBrandDate(BrandsListBean brandsData, String manufacturer_id) {
        // Builds one root holding at most eleven brands plus a "more" item. A brand matching
        // manufacturer_id at index 11 or later goes first, then brands fill from index 0 until
        // eleven are held. E.g. 20 brands with a null id give indexes 0 to 10 plus "more"; five
        // brands give all five and no extra item.
        ArrayList<BrandsData> data = brandsData.getData();
        List<BaseNode> baseNodes = new ArrayList<>();
        if (data != null && data.size() > 0) {
            List<BaseNode> ditial_list = new ArrayList<>();
            if (manufacturer_id != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (manufacturer_id.equals(data.get(i).getManufacturer_id())) {
                        if (i > 10) {
                            ditial_list.add(data.get(i));
                        }
                    }
                }
            }
            for (int i = 0; i < data.size(); i++) {
                if (ditial_list.size() < 11) {
                    ditial_list.add(data.get(i));
                }
                // The size equals eleven only once, and adding the extra item makes it twelve, so
                // neither branch runs again.
                if (ditial_list.size() == 11) {
                    BrandsData brandsData1 = new BrandsData();
                    brandsData1.setIs_selected(false);
                    brandsData1.setName("查看更多");
                    brandsData1.setTitle("更多");
                    ditial_list.add(brandsData1);
                }
            }
            RootNode rootNode = new RootNode(ditial_list, brandsData.getTitle(), false);
            baseNodes.add(rootNode);
        }
        return baseNodes;
    }

    /**
     * Wraps all first-level categories in one single-select root titled from the bean; a null or
     * empty list yields no root.
     */
    private List<BaseNode> getCategoriesList(CategoriesBean categoriesBeans) {
        ArrayList<CategoriesData> data = categoriesBeans.getData();
        List<BaseNode> baseNodes = new ArrayList<>();
        if (data != null && data.size() > 0) {
            List<BaseNode> ditial_list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ditial_list.add(data.get(i));
            }
            RootNode rootNode = new RootNode(ditial_list, categoriesBeans.getTitle(), false);
            baseNodes.add(rootNode);
        }
        return baseNodes;
    }

    /**
     * Gives null, not an empty list, when the category has no children.
     */
    private List<BaseNode> getSecodListData(CategoriesData categoriesBeans) {
        ArrayList<CategoriesChildren> data1 = categoriesBeans.getData();
        if (data1 != null && data1.size() >= 1) {
            List<BaseNode> baseNodes = new ArrayList<>();
            List<BaseNode> ditial_list = new ArrayList<>();
            for (int i = 0; i < data1.size(); i++) {
                ditial_list.add(data1.get(i));
            }
            RootNode rootNode = new RootNode(ditial_list, categoriesBeans.getTitle(), false);
            baseNodes.add(rootNode);
            return baseNodes;
        } else {
            return null;
        }

    }

    private List<BaseNode> getPropertyData(ArrayList<CategoryTagsBean> categoryTagsBeans) {
        String[] firstSeleteArray = {};
        // Remembered tags are split on both separators: "A;B,C" becomes A, B and C. Any child in
        // any group whose name equals one of them is marked selected and its group expanded.
        if (!ComStringUtils.isNullString(mSelectItemList)) {
           firstSeleteArray= mSelectItemList.replaceAll(";", ",").split(",");
        }
        // The split runs before this check; null or empty input returns null.
        if (categoryTagsBeans == null || categoryTagsBeans.size() < 1) return null;
        List<BaseNode> baseNodes = new ArrayList<>();
        for (int j = 0; j < categoryTagsBeans.size(); j++) {//列表
            CategoryTagsBean categoryTagsBean = categoryTagsBeans.get(j);
            ArrayList<CategoryListBean> data = categoryTagsBean.getData();
            boolean isRootExpanded = false;
            // Each group must supply a non-null child list.
            for (int i = 0; i < data.size(); i++) {//列表子数据
                if (firstSeleteArray.length > 0) {
                    for (int k=0;k<firstSeleteArray.length;k++) {
                        if (data.get(i).getName().equals(firstSeleteArray[k])) {
                            // Matching only sets flags to true; unnamed items keep the flags they
                            // arrived with.
                            data.get(i).setSelect(true);
                            isRootExpanded=true;
                        }
                    }
                }
            }
            List<BaseNode> ditial_list = new ArrayList<>();
            ditial_list.addAll(data);
            // The group's multi-select flag goes on the root, where the property click handler
            // reads it to choose single or multiple selection.
            RootNode rootNode = new RootNode(ditial_list, categoryTagsBean.getTitle(), categoryTagsBean.isMulti_select());
            rootNode.setExpanded(isRootExpanded);//有选中项时展开
            baseNodes.add(rootNode);
        }
        return baseNodes;
    }

}
