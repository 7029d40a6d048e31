/*
 * Shows organization types as single-select list rows and reports a tap on a row to a listener.
 * The diff callback is built from a natural and a content comparator, which match the two equality
 * levels that the item defines. Identity depends on the type alone, while content also depends on
 * the checked flag. Without a listener, taps do nothing.
 */
package ru.melrero.main.organizations

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.getSupportColor
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.recycler_view.context
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import ru.melrero.R
import ru.melrero.databinding.LayoutItemSingleSelectBinding
import ru.melrero.domain.OrganizationType

internal class OrganizationTypesAdapter : ListAdapter<
    OrganizationTypesAdapter.OrganizationTypeItem,
    OrganizationTypesAdapter.ViewHolder
>(ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())) {

    // Nullable, and read by the click lambda only when a tap happens, so a listener set after rows
    // are bound is still reached.
    private var listener: OnOrganizationTypeClickHandler? = null

    fun setOnOrganizationTypeListener(listener: OnOrganizationTypeClickHandler) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: LayoutItemSingleSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrganizationTypeItem) {
            // Tint states for the select button: a row that is not checked gets the icon color,
            // and any other enabled state gets the primary color. The first matching spec wins, so
            // a checked, enabled button gets the primary color.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                context.getSupportColor(R.color.color_icons),
                context.getSupportColor(R.color.color_primary)
            )
            val list = ColorStateList(states, colors)
            binding.select.buttonTintList = list
            binding.select.text = item.organizationType.title
            binding.select.isChecked = item.isChecked
            // Passes the row's type rather than its position, so the handler does not depend on
            // the adapter position staying current.
            binding.select.setOnClickListener {
                listener?.onOrganizationTypeClicked(item.organizationType)
            }
        }
    }

    data class OrganizationTypeItem(
        val organizationType: OrganizationType,
        val isChecked: Boolean
    ) : EqualityComparable<OrganizationTypeItem>, EqualityContentComparable<OrganizationTypeItem> {

        /**
         * Identity for diffing: two items are the same row when their types match, whatever the
         * checked flag.
         */
        override fun equalTo(other: OrganizationTypeItem): Boolean {
            if (other == null) return false
            return this.organizationType == other.organizationType
        }

        /**
         * Replaces the data-class default, which would also compare isChecked. Here a checked item
         * and an unchecked item of the same type are equal and hash alike, which is consistent
         * with equalTo.
         */
        override fun equals(other: Any?): Boolean {
            return other is OrganizationTypeItem && this.equalTo(other)
        }

        override fun hashCode(): Int {
            return this.organizationType.hashCode()
        }

        /**
         * Content check for diffing. For example, type A checked against type A unchecked is the
         * same row with changed content.
         */
        override fun contentEqualTo(other: OrganizationTypeItem): Boolean {
            if (other == null) return false
            return this.organizationType == other.organizationType && this.isChecked == other.isChecked
        }

        /**
         * Mixes both fields, so that the hash agrees with contentEqualTo.
         */
        override fun contentHashCode(): Int {
            return Objects.hash(this.organizationType, this.isChecked)
        }
    }
}
