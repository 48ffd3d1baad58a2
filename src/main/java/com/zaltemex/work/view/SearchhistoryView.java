/*
 * Shows past and popular search terms in two tag flow layouts and passes a tapped term to a
 * HistoryItemSelectListenter, flagging whether it came from the popular list. setHistoryData and
 * sethotData each build a new TagAdapter over the list they are given.
 * setHistoryItemSelectListenter must be called before any tag is tapped, because the click
 * handlers call the listener directly.
 */
package com.zaltemex.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.SearchHistoryBean;
import com.telsario.common.AppContext;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchhistoryView  extends ComViewGroup {

    private LinearLayout ll_base_history;
    private TagFlowLayout tfl_history;
    private LinearLayout ll_base_hot;
    private TagFlowLayout tfl_hot;
    private HistoryItemSelectListenter historyItemSelectListenter;

    public SearchhistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_search_history);
        initView();
    }

    private void initView() {
        ll_base_history = findViewById(R.id.ll_base_history);
        tfl_history = findViewById(R.id.tfl_history);
        ll_base_hot = findViewById(R.id.ll_base_hot);
        tfl_hot = findViewById(R.id.tfl_hot);
    }

    public void setHistoryData(List<SearchHistoryBean> list){
        // A null or empty list returns early, so tags from an earlier call stay on screen.
        if(list == null || list.size() < 1){
            return;
        }
        TagAdapter adapter = new TagAdapter<SearchHistoryBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean o) {
                // Each tag is a TextView inflated with the application context, taking its layout
                // parameters from the history layout without being attached to it.
                TextView textView = (TextView) LayoutInflater.from(AppContext.get()).inflate(R.layout.activity_search_layout_tv, tfl_history, false);
                textView.setText(o.getContent());
                return textView;
            }
        };
        tfl_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The click reads from the same list the adapter was built on, so the position
                // matches the tapped tag.
                String str = list.get(position).getContent();
                historyItemSelectListenter.setHistoryContent(str,false);
                return false;
            }
        });
        tfl_history.setAdapter(adapter);
        tfl_history.onChanged();
    }

    public void sethotData(ArrayList<String> list){
        if(list == null || list.size() < 1){
            return;
        }

        // Built the same way as the history tags but over plain strings, and shown in tfl_hot.
        TagAdapter adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(AppContext.get()).inflate(R.layout.activity_search_layout_tv, tfl_hot, false);
                textView.setText(o);
                return textView;
            }
        };
        tfl_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = list.get(position);
                // Popular terms pass true as isHot, so the listener can tell them apart from
                // history entries.
                historyItemSelectListenter.setHistoryContent(str,true);
                return false;
            }
        });
        tfl_hot.setAdapter(adapter);
        tfl_hot.onChanged();
    }
    /**
     * Receives the chosen term and whether it came from the popular list (true) or from history
     * (false).
     */
    public interface HistoryItemSelectListenter{
        void setHistoryContent(String str,boolean isHot);
    }

    public void setHistoryItemSelectListenter(HistoryItemSelectListenter historyItemSelectListenter){
        this.historyItemSelectListenter = historyItemSelectListenter;
    }
}
