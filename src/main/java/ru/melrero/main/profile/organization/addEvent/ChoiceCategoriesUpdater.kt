/*
 * Rebuilds the fragment adapter's category items from a Choice state: every category in
 * allCategories, in that order, flagged when chosenCategories contains it.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.collections.immutable.toPersistentList
import ru.melrero.categories_selector.CategoriesAdapter

internal class ChoiceCategoriesUpdater(
    private val fragment: AddEventFragment,
) : suspend (AddEventState.Choice) -> Unit {

    /**
     * A chosen category that is missing from allCategories produces no item.
     */
    override suspend fun invoke(choice: AddEventState.Choice) = fragment
        .categoriesAdapter
        .submitList(choice
            .allCategories
            .map { category ->

                CategoriesAdapter.CategoryItem(
                    category,
                    category in choice.chosenCategories,
                )
            }
            .toPersistentList()
        )
}
