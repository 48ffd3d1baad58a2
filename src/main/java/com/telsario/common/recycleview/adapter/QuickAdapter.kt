/*
 * Abstract single-layout adapter on BaseQuickAdapter, passing it the layout id and optional
 * initial data. It lets callers register a QonItemClicklistener, which is wrapped in
 * QItemClickListenerAdapter.
 */
package com.telsario.common.recycleview.adapter

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telsario.common.recycleview.QonItemClicklistener

abstract class QuickAdapter<T, VH : BaseViewHolder>@JvmOverloads constructor(
        @LayoutRes private val layoutResId: Int, data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data) {


    /**
     * Each call creates a new wrapper and hands it to setOnItemClickListener.
     */
    fun addItemClickListener(onItemClick: QonItemClicklistener) {
        setOnItemClickListener(QItemClickListenerAdapter(onItemClick))
    }

}
