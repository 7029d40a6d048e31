/*
 * Passes only DataLoading states on to the wrapped collector and discards every other value.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.FlowCollector

class DataLoadingCollector<T>(
    private val collector: FlowCollector<OrganizationsFilterState.DataLoading>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is OrganizationsFilterState.DataLoading) {
            collector.emit(value)
        }
    }
}
