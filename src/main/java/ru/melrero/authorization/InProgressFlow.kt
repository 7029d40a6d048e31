/*
 * Filters an untyped source flow to in-progress task states by collecting the source through
 * InProgressCollector each time this flow is collected.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            InProgressCollector<Any?>(
                downstream = collector
            )
        )
    }
}
