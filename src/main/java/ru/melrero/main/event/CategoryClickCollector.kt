/*
 * Maps each clicked adapter category to a domain Category, then passes it to the view model's
 * onCategoryClick. The id is rebuilt through CategoryId.restore, and title, icon and color are
 * copied from the item.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId

@Suppress("FunctionName")
internal fun CategoryClickCollector(
    fragment: EventFragment,
): FlowCollector<CategoriesAdapter.Category> = FlowCollector { category ->
    fragment.viewModel.onCategoryClick(
        Category(
            CategoryId.restore(category.item.id),
            category.item.title,
            category.item.icon,
            category.item.icon,
            category.item.color,
        )
    )
}
