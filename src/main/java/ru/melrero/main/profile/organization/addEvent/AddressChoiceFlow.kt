/*
 * Narrows an untyped flow to its AddEventState.Choice values by wrapping the downstream collector
 * in AddressChoiceCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressChoiceFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call builds its own wrapper around the given collector.
        upstream.collect(AddressChoiceCollector(collector))
    }

}
