package ru.melrero.main.profile

internal class LoadIdleFavoritesAction(
    private val fragment: FavoriteEventsFragment,
) {
    /**
     * The idle argument is unused, so a stale emission cannot restart loading.
     */
    suspend operator fun invoke(idle: EventFavoritesState.Idle) {
        // Loading starts from the agent's current state, and only if it is still Idle.
        fragment.state.agent.send { state ->
            if (state is EventFavoritesState.Idle) state.loadData() else state
        }
    }
}
