/*
 * Forwards only AddEventState.Choice values to the wrapped collector and drops every other emitted
 * value.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

class ChoiceTypeCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AddEventState.Choice)
            collector.emit(value)
    }
}
