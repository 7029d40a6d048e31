/*
 * Maps each selector state to its hasMedicalHistory input element and emits that element
 * downstream.
 */
package ru.melrero.categories_selector

import common.library.android.input.InputElement

import kotlinx.coroutines.flow.FlowCollector

internal class MedicalHistoryMapCollector constructor(
    private val downstream: FlowCollector<InputElement<Boolean>>
) : FlowCollector<CategoriesSelectorState> {
    override suspend fun emit(value: CategoriesSelectorState) {
        // Upstream must send only Choice states, because any other state makes this cast throw
        // ClassCastException, which ends the collection.
        val target = (value as CategoriesSelectorState.Choice).hasMedicalHistory
        downstream.emit(value = target)
    }
}
