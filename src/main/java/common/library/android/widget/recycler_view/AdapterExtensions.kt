package common.library.android.widget.recycler_view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Same as [ListAdapter.submitList], but removes the item animator of the nullable [viewToDisableAnimator]
 * before [ListAdapter.submitList] and sets a new [DefaultItemAnimator] afterwards.
 */
public fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.submitList(
  list: List<T>?,
  viewToDisableAnimator: RecyclerView? = null,
) {
  // Afterwards the view holds a new DefaultItemAnimator, whatever animator it had before.
  viewToDisableAnimator?.itemAnimator = null
  submitList(list) {
    viewToDisableAnimator?.itemAnimator = DefaultItemAnimator()
  }
}
