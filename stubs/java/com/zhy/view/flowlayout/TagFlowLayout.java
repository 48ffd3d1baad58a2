/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (FlowLayout library, not served by any
 * registry): shows the adapter's tags; a tap toggles the tag's selected state (at most
 * maxSelectCount tags, -1 = no limit, 1 = a new tap replaces the old one) and reports it.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds one view per adapter item, toggles the tapped view's selected state and then reports the
 * selection set. Unlike the library, which wraps each tag in a checkable view and drives
 * state_checked, this stub calls setSelected on the tag itself, so only state_selected selectors
 * react.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mAdapter;
    private int mMaxSelectCount = -1;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        onChanged();
    }

    /** Rebuilds the tags from the adapter and clears the selection. */
    @SuppressWarnings("unchecked")
    public void onChanged() {
        mSelected.clear();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && mSelected.size() > count) {
            for (Integer position : mSelected) {
                getChildAt(position).setSelected(false);
            }
            mSelected.clear();
        }
        mMaxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    private void toggle(View tag, int position) {
        if (mSelected.remove(position)) {
            tag.setSelected(false);
        } else if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            Iterator<Integer> old = mSelected.iterator();
            getChildAt(old.next()).setSelected(false);
            old.remove();
            mSelected.add(position);
            tag.setSelected(true);
        } else if (mMaxSelectCount < 0 || mSelected.size() < mMaxSelectCount) {
            mSelected.add(position);
            tag.setSelected(true);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }
}
