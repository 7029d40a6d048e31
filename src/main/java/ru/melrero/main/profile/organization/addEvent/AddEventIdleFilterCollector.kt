/*
 * Passes only Idle states on to the wrapped downstream collector and silently drops every other
 * AddEventState, so the downstream never sees non-Idle values.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

@Suppress("PrivatePropertyName")
internal class AddEventIdleFilterCollector(
    private val downstream: FlowCollector<AddEventState>
) : FlowCollector<AddEventState> {

    override suspend fun emit(value: AddEventState) {
        when (value) {
            is AddEventState.Idle -> downstream.emit(value)
            else -> {
                // skip an emission
            }
        }
    }
}
