/*
 * Shows a two-column grid of recommended products and builds it up page by page. setRcyRecomment
 * clears the list when the page is "1", appends that page's items, and then renumbers the tracking
 * tag of every item in the list. Callers can reach the adapter and individual row views.
 */
package com.zaltemex.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.RecommendAdapter;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;

import java.util.List;

/**
 * @Title: RecommendView
 */
public class RecommendView extends ComViewGroup {

    @BindView(R.id.rcy_recomment)
    RecyclerView rcyRecomment;
    private RecommendAdapter mAdapter;

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_recommend);
        ButterKnife.bind(this);

        initDate();
    }

    private void initDate() {
        mAdapter = new RecommendAdapter(R.layout.item_view_recommend);
        rcyRecomment.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcyRecomment.setAdapter(mAdapter);

    }

    /**
     * Writing "1".equals(...) keeps a null current page from throwing; any other page value
     * appends to what is already shown.
     */
    public void setRcyRecomment(HomeDynamicItemBean data){
        if("1".equals(data.getCurrentPage())) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        List<HomeFootDataBean> items = data.getData();
        if(items != null && items.size() > 0){
            mAdapter.addData(items);
            // Tags are recomputed over the whole list, so after 4 items are appended to 6, the new
            // ones get the suffixes 7 to 10.
            setProductListTag();
        }
    }

    /**
     * 为每个商品设置从1开始编号的埋点标签
     */
    private void setProductListTag(){
        List<HomeFootDataBean> items = mAdapter.getData();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setTagClick("app.userEdit.productList." + (i + 1));
            }
        }
    }

    public RecommendAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Looks up the view with id iv_login inside the row at the given adapter position.
     */
    public View getRecommendView(int position){
        return mAdapter.getViewByPosition(position, R.id.iv_login);
    }
}
