/*
 * A suspending state reducer: for a Processing favorites state it returns a copy whose load state
 * SuccessUpdate has completed with the stored result, and other states pass through.
 */
package ru.melrero.main.profile

class ProcessingSuccessUpdater(
    private val result: Any
) : suspend (Any) -> Any {
    override suspend fun invoke(state: Any): Any {
        return if (state is EventFavoritesState.Processing) {
            state.copy(
                favoritesDataState = SuccessUpdate(result)(
                    state.favoritesDataState
                )
            )
        }
        else {
            state
        }
    }
}
