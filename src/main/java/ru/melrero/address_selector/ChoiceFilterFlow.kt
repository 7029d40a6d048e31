/*
 * Narrows a flow of selector states to its Choice states: each collect re-collects the source
 * through a ChoiceFilterCollector that silently drops every other state.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChoiceFilterFlow(
    private val source: Flow<AddressSelectorState>,
) : Flow<AddressSelectorState.Choice> {

    override suspend fun collect(
        collector: FlowCollector<AddressSelectorState.Choice>,
    ) {
        return source.collect(
            ChoiceFilterCollector<AddressSelectorState.Choice>(collector),
        )
    }
}
