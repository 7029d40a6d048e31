/*
 * Handles a category being chosen by passing a transform to the fragment's state agent, which
 * expands that category with the book's experiences.
 */
package ru.melrero.main.profile

import ru.melrero.domain.Category
import ru.melrero.domain.profile.VolunteerBook

internal class CategorySelectionHandler(
    private val fragment: VolunteerBookFragment
) : suspend (Pair<Category, VolunteerBook>) -> Unit {

    override suspend fun invoke(pair: Pair<Category, VolunteerBook>) {
        val category = pair.first
        val data = pair.second
        // Only a Processing state changes; any other state is returned unchanged, so the selection
        // has no effect.
        fragment.state.agent.send { state ->
            when (state) {
                is VolunteerBookState.Processing -> state.expandCategory(category, data.experiences)
                else -> state
            }
        }
    }
}
