/*
 * Gives the number of spans a RecyclerView is laid out in, based on its layout manager. Grid and
 * vertical staggered grids use their span count. Horizontal linear lists count each adapter item
 * as a span. Vertical linear lists and unknown managers report 1.
 */
package common.library.android.widget.recycler_view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import common.library.core.contract.ContractException

public object DefaultSpanLookup : SpanLookup {

  override fun getSpanCount(recyclerView: RecyclerView): Int {
    return when (val layoutManager = recyclerView.layoutManager) {
      is GridLayoutManager -> layoutManager.spanCount
      is LinearLayoutManager -> when (layoutManager.orientation) {
        // With no adapter, the count is 1. Otherwise it is the item count, so an adapter with 5
        // items gives 5, and an empty adapter gives 0.
        LinearLayoutManager.HORIZONTAL -> when (val nonNullAdapter = recyclerView.adapter) {
          null -> 1
          else -> nonNullAdapter.itemCount
        }

        else -> 1
      }
      is StaggeredGridLayoutManager -> when (layoutManager.orientation) {
        // Horizontal staggered grids throw ContractException instead of returning a count.
        StaggeredGridLayoutManager.VERTICAL -> layoutManager.spanCount
        else -> throw ContractException("Horizontal StaggeredGridLayoutManager isn't supported.")
      }
      else -> 1
    }
  }
}
