/*
 * Adapts the library's OnItemClickListener to QonItemClicklistener. It forwards a click only when
 * the clicking adapter is a QuickAdapter.
 */
package com.telsario.common.recycleview.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telsario.common.recycleview.QonItemClicklistener

/**
 *@Description 本类主要用于 item点击监听
 *
 */
class QItemClickListenerAdapter(val onItemClick: QonItemClicklistener?) : OnItemClickListener {


    /**
     * Clicks from other adapter types are dropped. The listener must be non-null once a
     * QuickAdapter click arrives, because it is dereferenced with !!.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is QuickAdapter<*, *>) {
            onItemClick!!.QonItemClick(adapter, view, position)
        }
    }
}
