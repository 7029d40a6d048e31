/*
 * Wraps an upstream flow so that each collection passes on only its in-progress load states,
 * through an InProgressCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow(
    private val upstream: Flow<Any>
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            InProgressCollector(collector)
        )
    }
}
