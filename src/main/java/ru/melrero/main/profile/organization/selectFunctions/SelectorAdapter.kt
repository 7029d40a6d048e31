/*
 * Shows a list of selectable categories, each row holding a title and a checkbox whose state comes
 * from the item rather than from taps. A tap on a row is passed to the attached delegate, so a
 * checkbox changes only when a new list is submitted. DiffUtil matches items by id and rebinds a
 * row only when its title or selection differs. The delegate must be attached before view holders
 * are created, because each holder keeps the delegate it was built with.
 */
package ru.melrero.main.profile.organization.selectFunctions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.melrero.databinding.LayoutItemCategoriesSelectorHelpTypesBinding

class SelectorAdapter : ListAdapter<SelectorAdapter.SelectCategoriesItem, SelectorAdapter.ViewHolder>(diffUtils) {

    private var selectorDelegate: SelectorDelegate? = null
    fun attachDelegate(selectorDelegate: SelectorDelegate) {
        this.selectorDelegate = selectorDelegate
    }

    data class SelectCategoriesItem(val id: Long, val title: String, val isSelected: Boolean)

    class ViewHolder(
        private val binding: LayoutItemCategoriesSelectorHelpTypesBinding,
        private val selectorDelegate: SelectorDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {
        // Null values are ignored and keep the previously bound item.
        var item: SelectCategoriesItem? = null
            set(value) {
                if (value != null) {
                    field = value
                    binding.apply {
                        // The checkbox does not take clicks itself, so a tap falls through to the
                        // row and its checked state only mirrors isSelected.
                        categoriesSelectorHelpTypesItemCheck.isClickable = false
                        categoriesSelectorHelpTypesItemTitle.text = value.title
                        categoriesSelectorHelpTypesItemCheck.isChecked = value.isSelected
                        // The listener is replaced on every bind so it reports the current item: a
                        // holder rebound from id 3 to id 7 reports id 7.
                        root.setOnClickListener {
                            selectorDelegate?.onSelect(value)
                        }
                    }
                }
            }
    }

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<SelectCategoriesItem>() {
            override fun areItemsTheSame(oldItem: SelectCategoriesItem, newItem: SelectCategoriesItem) =
                oldItem.id == newItem.id

            // Same id with a new title or selection counts as a changed row, updated in place
            // rather than removed and re-inserted.
            override fun areContentsTheSame(oldItem: SelectCategoriesItem, newItem: SelectCategoriesItem) =
                oldItem.run { isSelected == newItem.isSelected && title == newItem.title }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutItemCategoriesSelectorHelpTypesBinding.inflate(LayoutInflater.from(parent.context), parent, false), selectorDelegate)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.item = getItem(position)
    }

}
