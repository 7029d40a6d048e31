package ru.melrero.categories_selector

import common.library.android.input.InputElement
import kotlinx.coroutines.flow.FlowCollector

// Maps each incoming Choice state to its driver licence input.
class CategoriesSelectorMapCollector<T>(
    private val collector: FlowCollector<InputElement<Boolean>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not Choice, so upstream must emit only
        // Choice states.
        val state = value as CategoriesSelectorState.Choice
        collector.emit(state.hasDriverLicence)
    }
}
