/*
 * Navigates from the organization profile fragment to the search screen with one category
 * preselected. The adapter's category item is rebuilt as a domain Category and passed as a
 * single-element persistent set to the main_search destination.
 */
package ru.melrero.main.profile.organization

import androidx.navigation.fragment.findNavController

import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.R
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.main.search.SearchFragment

suspend fun ProfilePersonalOrganizationFragment.openCategorySearch(
    category: CategoriesAdapter.Category
) {
    // The fragment's bundler goes to the navigator. The id is restored from the item's raw id, and
    // the icon fills two of Category's five arguments.
    SearchFragment
        .navigate(findNavController(), bundler)
        .toSearch(
            R.id.main_search,
            persistentSetOf(
                Category(
                    CategoryId.restore(category.item.id),
                    category.item.title,
                    category.item.icon,
                    category.item.icon,
                    category.item.color
                )
            )
        )
}
