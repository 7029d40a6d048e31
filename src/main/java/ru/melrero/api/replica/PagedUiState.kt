/*
 * Screen state for paged data: its data, first-load, refresh and next-page flags, and full-screen
 * error.
 */
package ru.melrero.api.replica

import me.brabebex.replica.common.CombinedLoadingError

data class PagedUiState<T>(
    val data: T?,
    val initialLoading: Boolean,
    val refreshing: Boolean,
    val loadingNext: Boolean,
    val fullScreenError: CombinedLoadingError?,
)
