/*
 * Passes only DataLoading states on to the wrapped downstream collector and silently drops every
 * other AddEventState, so the downstream sees DataLoading values alone.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

@Suppress("PrivatePropertyName")
internal class DataLoadingFilterCollector(
    private val downstream: FlowCollector<AddEventState>
) : FlowCollector<AddEventState> {

    override suspend fun emit(value: AddEventState) {
        when (value) {
            is AddEventState.DataLoading -> downstream.emit(value)
            else -> {
                // skip an emission
            }
        }
    }
}
