/*
 * Filters the source so collectors see only Processing states, by wrapping the given collector in
 * OnViewCreated8ObserveWhenCollector on each collect.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated8ObserveWhenFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            OnViewCreated8ObserveWhenCollector(
                collector
            )
        )
    }
}
