package ru.melrero.main.vacancy

import arrow.core.Some
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which emits only [Some] elements.
 *
 * An emission is designed via [collect] which emits only [Some] elements.
 */
class SomeOnlyFlow(
    private val flow: Flow<*>,
) : Flow<Some<*>> {

    override suspend fun collect(
        collector: FlowCollector<Some<*>>,
    ) = flow.collect {
        // Elements that are not Some, None included, are dropped without any placeholder.
        if (it is Some<*>) collector.emit(it)
    }
}
