/*
 * On each collection, collects its source through a ChoiceFilterCollector, so collectors receive
 * only the Choice values the source emits.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceFlow<T>(
    private val source: Flow<T>,
) : Flow<T> by source {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(
            collector = ChoiceFilterCollector(
                collector = collector,
            ),
        )
    }
}
