/*
 * Forwards each clicked category unchanged to the item's onClick flow, emitting from a coroutine
 * launched in the binding's scope.
 */
package ru.melrero.main.organizations

import common.library.android.widget.scope
import kotlinx.coroutines.launch
import ru.melrero.categories_selector.OnCategoryClickHandler
import ru.melrero.databinding.LayoutItemFilterSelectCategoriesBinding
import ru.melrero.domain.Category

/** Обработчик выбора категории. */
class SelectCategoriesItemClickHandler(
    private val binding: LayoutItemFilterSelectCategoriesBinding,
    private val item: OrganizationsFilterAdapter.ViewHolder.SelectCategoriesItem
) : OnCategoryClickHandler {
    override fun onCategoryClicked(category: Category) {
        // The callback is not suspending, so emit is launched; a null scope drops the click.
        binding.scope?.launch { item.onClick.emit(category) }
    }
}
