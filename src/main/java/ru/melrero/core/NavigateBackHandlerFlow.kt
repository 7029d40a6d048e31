/*
 * Narrows an untyped upstream flow to NavigateBackHandler values by wrapping each downstream
 * collector in NavigateBackHandlerCollector at collection time.
 */
package ru.melrero.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackHandlerFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = NavigateBackHandlerCollector(collector)
        )
    }

}
