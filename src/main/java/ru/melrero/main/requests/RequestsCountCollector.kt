package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

class RequestsCountCollector<T>(
    private val downstream: FlowCollector<Pair<Int, Int>>
) : FlowCollector<RequestsFilterState> {

    /**
     * Any state other than Displaying makes this cast throw ClassCastException.
     */
    override suspend fun emit(value: RequestsFilterState) {
        // Upstream only delivers Displaying states; missing counts are skipped
        (value as RequestsFilterState.Displaying)
            .requestsCount
            ?.let { downstream.emit(it) }
    }
}
