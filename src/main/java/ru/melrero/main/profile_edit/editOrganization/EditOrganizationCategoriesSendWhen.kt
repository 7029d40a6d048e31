/*
 * Adds a fixed set of categories to the possible categories of an Input state; any other state is
 * returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category

class EditOrganizationCategoriesSendWhen(
    private val categories: PersistentSet<Category>,
) : suspend (EditOrganizationState) -> EditOrganizationState {
    override suspend fun invoke(
        state: EditOrganizationState
    ): EditOrganizationState {
        return if (state is EditOrganizationState.Input) {
            // The set becomes a list, so the order follows the set's iteration order.
            state.addPossibleCategories(categories.toList())
        } else {
            state
        }
    }
}
