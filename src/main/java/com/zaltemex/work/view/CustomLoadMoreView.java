/*
 * Supplies the footer views the list adapter's load-more module shows while paging. The footer is
 * inflated from a custom layout, and each load state maps to its own view inside it: loading,
 * complete, end and failed.
 */
package com.zaltemex.work.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;

import org.jetbrains.annotations.NotNull;

public class CustomLoadMoreView extends BaseLoadMoreView {

        @NotNull
        @Override
        public View getRootView(@NotNull ViewGroup parent) {
            // Inflated without attaching, because the adapter attaches the footer itself.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
        }

        @NotNull
        @Override
        public View getLoadingView(@NotNull BaseViewHolder holder) {
            // Each state getter looks up a child of the inflated layout, so all four ids must
            // exist in view_load_more.
            return holder.findView(R.id.load_more_loading_view);
        }

        @NotNull
        @Override
        public View getLoadComplete(@NotNull BaseViewHolder holder) {
            return holder.findView(R.id.load_more_load_complete_view);
        }

        @NotNull
        @Override
        public View getLoadEndView(@NotNull BaseViewHolder holder) {
            return holder.findView(R.id.load_more_load_end_view);
        }

        @NotNull
        @Override
        public View getLoadFailView(@NotNull BaseViewHolder holder) {
            return holder.findView(R.id.load_more_load_fail_view);
        }
    }
