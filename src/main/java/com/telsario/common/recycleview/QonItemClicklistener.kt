/*
 * Callback for item clicks, receiving the QuickAdapter, clicked view and position.
 */
package com.telsario.common.recycleview

import android.view.View

import com.telsario.common.recycleview.adapter.QuickAdapter

interface QonItemClicklistener {

    fun QonItemClick(adapter: QuickAdapter<*, *>?, view: View, position: Int)

}
