/*
 * Turns a flow of untyped values into a Boolean flow by collecting the source through
 * OnViewCreated7MapCollector, which emits into the given collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated7MapFlow(private val source: Flow<Any?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            OnViewCreated7MapCollector(
                collector
            )
        )
    }
}
