/*
 * Finds which span column a child view occupies, and how many spans it covers, based on the
 * RecyclerView's layout manager. Grid and staggered layouts read this from their own LayoutParams.
 * A horizontal linear list treats every item as its own span. Vertical linear lists, and any other
 * or absent layout manager, report index 0 and size 1.
 */
package common.library.android.widget.recycler_view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

public object DefaultSpanIndexLookup : SpanIndexLookup {

  override fun getSpanIndex(recyclerView: RecyclerView, view: View): Int =
    when (val layoutManager = recyclerView.layoutManager) {
      is GridLayoutManager -> (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
      is LinearLayoutManager -> when (layoutManager.orientation) {
        // Each item in a horizontal list is its own column, so the index is its layout position:
        // the third item gives 2. This matches DefaultSpanLookup, which counts one span per item
        // for horizontal lists.
        LinearLayoutManager.HORIZONTAL -> (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        else -> 0
      }
      is StaggeredGridLayoutManager -> (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
      else -> 0
    }

  override fun getSpanSize(view: View): Int {
    val layoutParams = view.layoutParams
    return when {
      layoutParams is GridLayoutManager.LayoutParams -> layoutParams.spanSize
      layoutParams is StaggeredGridLayoutManager.LayoutParams -> when {
        // A full-span item covers the parent's whole span count: 3 in a three-span staggered grid.
        // If the view has no RecyclerView parent, or the parent uses another manager, it falls
        // back to 1.
        layoutParams.isFullSpan -> (view.parent as? RecyclerView)
          ?.layoutManager?.let { it as? StaggeredGridLayoutManager }?.spanCount ?: 1

        else -> 1
      }
      layoutParams is RecyclerView.LayoutParams -> 1
      else -> 1
    }
  }
}
