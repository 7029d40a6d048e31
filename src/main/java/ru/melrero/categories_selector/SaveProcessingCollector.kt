package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.categories_selector.CategoriesSelectorState.SaveProcessing

// Passes on only SaveProcessing states to the wrapped collector.
class SaveProcessingCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * All other values, including null, are dropped without being emitted.
     */
    override suspend fun emit(value: Any?) {
        if (value is SaveProcessing) {
            collector.emit(value)
        }
    }
}
