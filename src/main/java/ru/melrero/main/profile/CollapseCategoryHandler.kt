package ru.melrero.main.profile

import ru.melrero.domain.Category

internal class CollapseCategoryHandler(
    private val fragment: VolunteerBookFragment,
) : suspend (Category) -> Unit {
    /**
     * The update is a function of the state the agent passes in, not of a state read earlier.
     */
    override suspend fun invoke(category: Category) {
        // Only a processing state can collapse a category; other states stay as they are.
        fragment.state
            .agent
            .send { state ->
                when (state) {
                    is VolunteerBookState.Processing -> state.collapseCategory(category)
                    else -> state
                }
            }
    }
}
