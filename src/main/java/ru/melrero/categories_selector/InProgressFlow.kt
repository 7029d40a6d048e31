package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only InProgress values from source and filters out everything else.
 */
class InProgressFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>,
    ) =
        source.collect(InProgressCollector(collector))
}
