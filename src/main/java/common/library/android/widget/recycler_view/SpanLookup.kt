/*
 * Number of spans a RecyclerView's layout uses.
 */
package common.library.android.widget.recycler_view

import androidx.recyclerview.widget.RecyclerView

public interface SpanLookup {

  /**
   * See [GridLayoutManager.getSpanCount].
   */
  public fun getSpanCount(recyclerView: RecyclerView): Int
}
