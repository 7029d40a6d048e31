/*
 * Forwards only AddEventState.Choice values to the wrapped collector, giving downstream a typed
 * stream.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

internal class OnlineChoiceCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and other types are skipped silently.
        if (value is AddEventState.Choice) {
            collector.emit(value)
        }
    }

}
