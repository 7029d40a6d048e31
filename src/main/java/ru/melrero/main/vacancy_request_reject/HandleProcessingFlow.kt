package ru.melrero.main.vacancy_request_reject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator for observing on Processing state of the screen only.
 */
internal class HandleProcessingFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect collects the upstream anew, and only Processing states pass through
        // unchanged.
        flow.collect(HandleProcessingCollector(collector))
    }
}
