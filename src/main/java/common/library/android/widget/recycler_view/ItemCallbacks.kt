package common.library.android.widget.recycler_view

import androidx.recyclerview.widget.DiffUtil
import common.library.core.EqualityComparator

object ItemCallbacks {

    /**
     * idComparator tells whether two items are the same item, contentComparator whether such an
     * item is shown unchanged.
     */
    fun <T : Any> of(
        idComparator: EqualityComparator<T>,
        contentComparator: EqualityComparator<T>,
    ): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = idComparator.equals(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = contentComparator.equals(oldItem, newItem)
    }
}
