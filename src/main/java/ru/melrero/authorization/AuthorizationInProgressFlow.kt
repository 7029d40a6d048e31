/*
 * Each collection of the source flow sends its values through an InProgressCollector wrapping the
 * caller's collector.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizationInProgressFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(InProgressCollector<Any?>(collector))
    }
}
