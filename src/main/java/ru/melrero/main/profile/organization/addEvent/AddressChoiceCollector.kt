/*
 * Passes to the wrapped collector only values that are AddEventState.Choice, giving downstream a
 * typed stream.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

internal class AddressChoiceCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and values of any other type are dropped without error.
        if (value is AddEventState.Choice) {
            collector.emit(value)
        }
    }

}
