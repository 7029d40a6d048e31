package ru.melrero.main.vacancy_request_reject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Predicate flow operator for observing on Idle state of the screen only.
 */
internal class ObserveWhenIdleFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps its own collector and collects the upstream anew.
        flow.collect(ObserveWhenIdleCollector(collector))
    }
}
