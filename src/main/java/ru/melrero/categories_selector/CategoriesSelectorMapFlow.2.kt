package ru.melrero.categories_selector

import common.library.android.input.InputElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoriesSelectorMapFlow(
    private val upstream: Flow<CategoriesSelectorState>
) : Flow<InputElement<Boolean>> {

    override suspend fun collect(collector: FlowCollector<InputElement<Boolean>>) {
        // A new mapping collector wraps each downstream collector, and every collect call
        // re-collects upstream.
        upstream.collect(CategoriesSelectorMapCollector(collector))
    }
}
