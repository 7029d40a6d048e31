/*
 * Screen state for one loaded value: its data, loading flags and full-screen error.
 */
package ru.melrero.api.replica

import me.brabebex.replica.common.CombinedLoadingError

data class LoadableUiState<T>(
    val data: T?,
    val initialLoading: Boolean,
    val refreshing: Boolean,
    val fullScreenError: CombinedLoadingError?,
)
