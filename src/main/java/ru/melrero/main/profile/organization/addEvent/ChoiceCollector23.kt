/*
 * Forwards only AddEventState.Choice values to the downstream collector and drops every other
 * value, including null.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

class ChoiceCollector23 <T>(private val downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as? AddEventState.Choice)?.let { e -> downstream.emit(e) }
    }
}
