package ru.melrero.address_selector

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

internal class LoadingBySelectorCollector(
    private val state: ScreenState<AddressSelectorState>,
    private val fragment: AddressSelectorFragment
) {
    
    suspend fun collectLoading() {
        // Repeated selectors are dropped before undefined ones are filtered out, so an unchanged
        // selector starts no new address request.
        state
            .observe()
            .loadingSelectorFlow()
            .loadingSelectorMapped()
            .distinctUntilChanged()
            .filterDefined()
            .loadingSelectorResultFlow()
            .collect(
                LoadingProgressCollector(
                    state,
                    fragment
                )
            )
    }
}
