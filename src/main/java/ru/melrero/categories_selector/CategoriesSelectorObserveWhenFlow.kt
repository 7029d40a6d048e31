/*
 * Filters an upstream flow: each collect wraps the downstream collector in
 * CategoriesSelectorObserveWhenCollector, so only CategoriesSelectorState.Choice values get
 * through.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoriesSelectorObserveWhenFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CategoriesSelectorObserveWhenCollector(collector))
    }
}
