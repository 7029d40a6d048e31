package ru.melrero.main.profile

internal class RefreshFavoritesAction(
    private val fragment: FavoriteEventsFragment,
) {
    /**
     * The argument is ignored, so every call makes the same state update.
     */
    suspend operator fun invoke(unit: Unit) {
        // Only the current Processing state is refreshed; any other state is kept.
        fragment.state.agent.send { state ->
            if (state is EventFavoritesState.Processing) state.refresh() else state
        }
    }
}
