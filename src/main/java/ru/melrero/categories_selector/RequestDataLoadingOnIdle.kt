/*
 * Reducer that starts loading by calling requestDataLoading with the stored request on an Idle
 * state; any other state is returned unchanged, so a late delivery does not restart loading.
 */
package ru.melrero.categories_selector

internal class RequestDataLoadingOnIdle(private val request: CategoriesSelectorRequest) :
    suspend (CategoriesSelectorState) -> CategoriesSelectorState {
    override suspend fun invoke(state: CategoriesSelectorState): CategoriesSelectorState {
        return when (state) {
            is CategoriesSelectorState.Idle -> state.requestDataLoading(request)
            else -> state
        }
    }
}
