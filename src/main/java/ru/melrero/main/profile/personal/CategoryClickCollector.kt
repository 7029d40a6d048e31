/*
 * Serves as the collector for category clicks, passing each clicked category's item on to the view
 * model's onCategoryClick.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.categories.CategoriesAdapter

internal class CategoryClickCollector(private val fragment: PersonalProfileFragment) :
    FlowCollector<CategoriesAdapter.Category> {
    override suspend fun emit(value: CategoriesAdapter.Category) {
        fragment.viewModel.onCategoryClick(value.item)
    }
}
