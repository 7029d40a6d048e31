/*
 * Forwards a category click as the matching additional-info item to the selection's onClick,
 * emitting from the binding's coroutine scope.
 */
package ru.melrero.main.organizations

import common.library.android.widget.scope
import kotlinx.coroutines.launch
import ru.melrero.categories_selector.OnCategoryClickHandler
import ru.melrero.databinding.LayoutItemFilterSelectCategoriesBinding
import ru.melrero.domain.Category

class AdditionalInfoCategoryClickHandler(
    private val item: OrganizationsFilterAdapter.Item.AdditionalInfoSelectionItem,
    private val binding: LayoutItemFilterSelectCategoriesBinding,
    private val selection: OrganizationsFilterAdapter.ViewHolder.AdditionalInfoSelection
) : OnCategoryClickHandler {
    override fun onCategoryClicked(category: Category) {
        // Uses the first info item whose id equals the category id converted to Int; no match or a
        // null scope drops the click.
        item.infoItems.find { info -> info.id == category.id.unwrap().toLong().toInt() }
            ?.let { info ->
                binding.scope?.launch { selection.onClick.emit(info) }
            }
    }
}
