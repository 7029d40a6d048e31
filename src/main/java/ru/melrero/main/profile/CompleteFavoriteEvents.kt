/*
 * Moves a finished favorites state back to processing. On failure it first shows the error, if
 * there is one. Each reducer converts the state only while it is still the same Completed variant
 * and otherwise returns it unchanged.
 */
package ru.melrero.main.profile

internal suspend fun FavoriteEventsFragment.completeFavoriteEvents(
    completedState: EventFavoritesState.Completed
) {
    when (completedState) {
        is EventFavoritesState.Completed.Success -> {
            state.agent.send {
                when (it) {
                    is EventFavoritesState.Completed.Success -> {
                        it.backToProcessing()
                    }

                    else -> {
                        it
                    }
                }
            }
        }

        is EventFavoritesState.Completed.Failed -> {
            // A null error shows no message, but the state is still reset below.
            completedState.error?.let { messageDisplay.showMessage(it) }
            state.agent.send {
                when (it) {
                    is EventFavoritesState.Completed.Failed -> {
                        it.backToProcessing()
                    }

                    else -> {
                        it
                    }
                }
            }
        }
    }
}
