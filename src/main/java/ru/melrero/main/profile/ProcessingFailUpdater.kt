/*
 * A suspending state reducer: for a Processing favorites state it returns a copy whose load state
 * has gone through FailUpdate, and other states come back unchanged.
 */
package ru.melrero.main.profile

class ProcessingFailUpdater(
    private val e: Throwable
) : suspend (Any) -> Any {
    override suspend fun invoke(state: Any): Any {
        return if (state is EventFavoritesState.Processing) {
            state.copy(
                favoritesDataState = FailUpdate(e)(
                    state.favoritesDataState
                )
            )
        } else {
            state
        }
    }
}
