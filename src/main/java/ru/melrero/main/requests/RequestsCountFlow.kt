/*
 * Turns filter states into count pairs via RequestsCountCollector, which casts each state to
 * Displaying, so upstream must carry Displaying only.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestsCountFlow(
    private val upstream: Flow<RequestsFilterState>
) : Flow<Pair<Int, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        upstream.collect(RequestsCountCollector<Pair<Int, Int>>(collector))
    }
}
