/*
 * Multi-type adapter that starts with no data and maps item type 2 and item type 1 to two bottom
 * layouts. convert binds nothing, so each row shows only its static layout, and load-more comes
 * from QLoadMoreModule.
 */
package com.zaltemex.work.adapter;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.telsario.common.recycleview.QLoadMoreModule;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.MultiItemQuickAdapter;

public class EmptyAdapter extends MultiItemQuickAdapter<HomeDynamicItemBean, QViewHolder> implements QLoadMoreModule {
    public EmptyAdapter() {
        super(null);
        addItemType(2, R.layout.fragment_adapter_bottom_type_one);
        addItemType(1, R.layout.fragment_adapter_bottom_type_two);
    }

    @Override
    protected void convert(QViewHolder holder, HomeDynamicItemBean item) {

    }
}
