/*
 * Builds one list item per category, marked chosen or not, and hands the whole list to the
 * fragment's adapter.
 */
package ru.melrero.categories_selector

import kotlinx.collections.immutable.toPersistentList

internal suspend fun CategoriesSelectorFragment.submitCategories(choice: CategoriesSelectorState.Choice) {

    // The order follows allCategories; for all [A, B, C] and chosen [B], the items are (A,false),
    // (B,true), (C,false).
    val categoryItems = choice
        .allCategories
        .map {

            val isChosen = choice
                .chosenCategories
                .contains(it)

            CategoriesAdapter.CategoryItem(it, isChosen)
        }

    categoriesAdapter.submitList(categoryItems.toPersistentList())
}
