/*
 * Lists product option groups, each drawn as a flow layout of value tags where at most one tag can
 * be picked. Each selection change goes to the listener set with setOnclickItems, together with
 * the group's row position, so the caller can keep one choice per group. Passing true to
 * setTitleGone shows each group's name, and false or no call hides it.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.CommodityOptionsBean;
import com.zaltemex.work.mvp.bean.order.CommodityValues;
import com.zaltemex.work.utils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class CourseAdapter extends BaseQuickAdapter<CommodityOptionsBean, BaseViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private TagFlowLayout mTfl;

    public void setOnclickItems(OnclickItme onclickItme) {
        this.onclickItme = onclickItme;
    }

    /**
     * Must be set before any tag is tapped, because the select listener calls it without a null
     * check.
     */
    public OnclickItme onclickItme;

    public CourseAdapter(int layoutId, Context context) {
        super(layoutId, null);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Defaults to false, so group names stay hidden until setTitleGone(true) is called before
     * binding.
     */
    private boolean isShowTitle;

    public void setTitleGone(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityOptionsBean item) {
        if (isShowTitle) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.getView(R.id.tv_name).setVisibility(View.GONE);
        }
        mTfl = helper.getView(R.id.tfl);
        List<CommodityValues> values = item.getValues();
        // Each bind builds a new tag adapter over this item's values, so tag i shows values.get(i)
        // by its name.
        TagAdapter tagAdapter = new TagAdapter<CommodityValues>(values) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityValues s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_tv, mTfl, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        // selectPosSet holds indexes into this item's values. Because only one selection is
        // allowed, it holds zero or one index, and the row position lets the caller tell the
        // groups apart.
        mTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                onclickItme.OnclickItem(helper.getLayoutPosition(),selectPosSet);
                LogUtil.i("onSelected: " + selectPosSet.toString() + selectPosSet.size() + "");

            }
        });
        mTfl.setAdapter(tagAdapter);
        // Limits each option group to one selected value.
        mTfl.setMaxSelectCount(1);
    }

    public interface OnclickItme {
        void OnclickItem(int position,Set<Integer> selectPosSet);
    }
}
