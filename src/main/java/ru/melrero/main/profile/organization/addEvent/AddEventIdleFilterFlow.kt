/*
 * Wraps a source flow of AddEventState so that collecting it yields only Idle states; each collect
 * call runs one source collection through a new AddEventIdleFilterCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("PrivatePropertyName")
internal class AddEventIdleFilterFlow(
    private val source: Flow<AddEventState>,
) : Flow<AddEventState> {

    override suspend fun collect(collector: FlowCollector<AddEventState>) {
        source.collect(
            collector = AddEventIdleFilterCollector(
                downstream = collector
            )
        )
    }
}
