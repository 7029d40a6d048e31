/*
 * On each collect, collects the source through OnViewCreated7ObserveWhenCollector, so only
 * Processing states reach the given collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated7ObserveWhenFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            OnViewCreated7ObserveWhenCollector(
                collector
            )
        )
    }
}
