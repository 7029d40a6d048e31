/*
 * Wraps an upstream flow so that collectors receive only its AddEventState.Choice values, filtered
 * by ChoiceCollector23.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceFlow23(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ChoiceCollector23<Any?>(collector))
    }
}
