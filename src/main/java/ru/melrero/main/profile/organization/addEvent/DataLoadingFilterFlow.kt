/*
 * Wraps a source flow of AddEventState so that collecting it yields only DataLoading states; each
 * collect call runs one source collection through a new DataLoadingFilterCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("PrivatePropertyName")
internal class DataLoadingFilterFlow(
    private val source: Flow<AddEventState>,
) : Flow<AddEventState> {

    override suspend fun collect(collector: FlowCollector<AddEventState>) {
        source.collect(
            collector = DataLoadingFilterCollector(
                downstream = collector
            )
        )
    }
}
