/*
 * Wraps a source flow so that each collection sees only its TaskActionState.InProgress values, by
 * routing them through InProgressFilterCollector.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFilterFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(InProgressFilterCollector(collector = collector))
    }
}
