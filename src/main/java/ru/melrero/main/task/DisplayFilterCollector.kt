/*
 * Forwards only values that are TaskViewState.Display; every other value, null included, is
 * dropped without any emission.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.FlowCollector

internal class DisplayFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        if (value is TaskViewState.Display)
            collector.emit(value)
    }


}
