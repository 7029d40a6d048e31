/*
 * Narrows a state flow to Completed states: each collect runs the upstream flow through a
 * CompletedStateCollector that wraps the caller's collector.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedStateFlow(private val flow: Flow<CategoriesSelectorState>) :
    Flow<CategoriesSelectorState> {
    override suspend fun collect(collector: FlowCollector<CategoriesSelectorState>) {
        flow.collect(CompletedStateCollector(collector))
    }
}
