package com.telsario.common.recycleview.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 多类型的item的adapter
 */
abstract class MultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(
        data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(data)
