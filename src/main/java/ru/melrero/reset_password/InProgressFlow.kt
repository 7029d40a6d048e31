/*
 * A flow that replays its source through InProgressCollector, so collectors receive only
 * in-progress task states.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(InProgressCollector(collector))
    }
}
