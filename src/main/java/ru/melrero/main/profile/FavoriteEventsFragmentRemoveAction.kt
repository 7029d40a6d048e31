/*
 * Callable that asks the fragment's state agent to remove an event from favorites.
 */
package ru.melrero.main.profile

import ru.melrero.domain.events.EventId

internal class FavoriteEventsFragmentRemoveAction(
    private val fragment: FavoriteEventsFragment
) : suspend (EventId) -> Unit {

    override suspend operator fun invoke(id: EventId) {
        // The transform is applied to the current state; outside Processing the state is returned
        // unchanged, so the removal request is ignored.
        fragment.state.agent
            .send { state ->
                when (state) {
                    is EventFavoritesState.Processing -> state.removeEventFromFavorites(id)
                    else -> state
                }
            }
    }
}
