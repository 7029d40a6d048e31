/*
 * Shows a list of request fields in a RecyclerView, each one as a title and a value. When a new
 * list is submitted, DiffUtil compares it to the old one through the Diff companion. Binding gives
 * each item to the ViewHolder's field setter, and that setter fills the views.
 */
package ru.melrero.main.crm.request

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.melrero.core.setHtmlText
import ru.melrero.databinding.LayoutItemRequestFieldBinding
import ru.melrero.domain.CrmVacancyRequestData

class FieldsAdapter : ListAdapter<CrmVacancyRequestData.Field, FieldsAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves the RecyclerView to attach the row itself.
        val binding = LayoutItemRequestFieldBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This assignment runs the setter, which renders the item.
        holder.field = getItem(position)
    }

    // Элементы и их содержимое сравниваются через equals.
    companion object Diff : DiffUtil.ItemCallback<CrmVacancyRequestData.Field>() {
        /**
         * Identity is full equality. So if any property of a field changes, DiffUtil treats it as
         * one item removed and another inserted, not as a changed item.
         */
        override fun areItemsTheSame(oldItem: CrmVacancyRequestData.Field, newItem: CrmVacancyRequestData.Field): Boolean
        = oldItem == newItem

        override fun areContentsTheSame(oldItem: CrmVacancyRequestData.Field, newItem: CrmVacancyRequestData.Field): Boolean
        = oldItem == newItem
    }

    class ViewHolder(private val binding: LayoutItemRequestFieldBinding) : RecyclerView.ViewHolder(binding.root) {
        var field: CrmVacancyRequestData.Field? = null
            set(value) {
                // A null value is ignored, so the views and the stored field keep showing the
                // previous item.
                if (value != null) {
                    field = value
                    binding.title.setHtmlText(value.title)
                    binding.value.setHtmlText(value.value)
                }
            }
    }
}
