/*
 * Exposes only the DataLoading states of an OrganizationsFilterState flow by wrapping each
 * downstream collector in a DataLoadingCollector.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataLoadingFlow(
    private val flow: Flow<OrganizationsFilterState>
) : Flow<OrganizationsFilterState.DataLoading> {
    override suspend fun collect(collector: FlowCollector<OrganizationsFilterState.DataLoading>) {
        flow.collect(
            DataLoadingCollector(
                collector = collector
            )
        )
    }
}
