/*
 * Passes on only values that are CategoriesSelectorState.SaveOrganizationProcessing to the wrapped
 * collector and drops every other emitted value.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CategoriesSelectorState.SaveOrganizationProcessing) {
            downstream.emit(value)
        }
    }
}
