/*
 * Turns a CategoriesSelectorState flow into a flow of only DataLoading states, passing each
 * upstream value through CategoriesSelectorFilterCollector.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesSelectorFilterFlow(
    private val flow: Flow<CategoriesSelectorState>
) : Flow<CategoriesSelectorState.DataLoading> {

    /**
     * Each collect call collects the wrapped flow again; nothing is cached or shared.
     */
    override suspend fun collect(collector: FlowCollector<CategoriesSelectorState.DataLoading>) {
        flow.collect(
            CategoriesSelectorFilterCollector(collector)
        )
    }
}
