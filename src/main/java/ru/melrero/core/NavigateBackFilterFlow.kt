/*
 * Wraps a source flow so that each collection sees only its NavigateBackHandler values.
 */
package ru.melrero.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateBackFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(NavigateBackFilterCollector(collector))
    }
}
