/*
 * Maps a state flow to a flow of medical history input elements by wrapping each collector in
 * MedicalHistoryMapCollector.
 */
package ru.melrero.categories_selector

import common.library.android.input.InputElement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MedicalHistoryMapFlow(
    private val upstream: Flow<CategoriesSelectorState>
) : Flow<InputElement<Boolean>> {
    override suspend fun collect(collector: FlowCollector<InputElement<Boolean>>) {
        // Nothing is filtered here, so a non-Choice state from upstream fails at the collector's
        // cast.
        upstream.collect(collector = MedicalHistoryMapCollector(collector))
    }
}
