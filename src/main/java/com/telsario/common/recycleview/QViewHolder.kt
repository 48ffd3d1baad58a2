/*
 * Open view holder that only passes its item view to BaseViewHolder.
 */
package com.telsario.common.recycleview

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class QViewHolder : BaseViewHolder {
    constructor(view: View) : super(view)

}
