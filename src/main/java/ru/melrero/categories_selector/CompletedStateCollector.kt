/*
 * Wraps a downstream collector so that values not of type Completed never reach it.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

// Passes on only completed states.
internal class CompletedStateCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Dropped values are ignored silently; kept values go out as received.
        if (value is CategoriesSelectorState.Completed) collector.emit(value)
    }
}
