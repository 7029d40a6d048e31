/*
 * Maps a DataLoading state to its retryAll result and returns any other value unchanged.
 */
package ru.melrero.categories_selector

class DataLoadingRetryAction : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = when (state) {
        is CategoriesSelectorState.DataLoading -> state.retryAll()
        else -> state
    }
}
