/*
 * Interface that extends the library's LoadMoreModule and adds no members.
 */
package com.telsario.common.recycleview

import com.chad.library.adapter.base.module.LoadMoreModule

interface QLoadMoreModule : LoadMoreModule {

}
