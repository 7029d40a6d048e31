package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every value from source reaches collector only through an ObserveWhenCollector wrapper.
 */
class ObserveWhenFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            ObserveWhenCollector(collector)
        )
    }
}
