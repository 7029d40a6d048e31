package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are Choice states.
class CategoriesSelectorObserveWhenCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that are not Choice, null included, are dropped without error.
        if (value !is CategoriesSelectorState.Choice) return
        collector.emit(value)
    }
}
