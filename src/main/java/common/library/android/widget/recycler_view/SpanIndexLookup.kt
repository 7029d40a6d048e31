/*
 * Per-view span position and width, used by span-aware code such as DefaultSpanIndexLookup.
 */
package common.library.android.widget.recycler_view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

public interface SpanIndexLookup {

  /**
   * See [GridLayoutManager.SpanSizeLookup.getSpanIndex].
   */
  public fun getSpanIndex(recyclerView: RecyclerView, view: View): Int

  /**
   * See [GridLayoutManager.SpanSizeLookup.getSpanSize].
   */
  public fun getSpanSize(view: View): Int
}
