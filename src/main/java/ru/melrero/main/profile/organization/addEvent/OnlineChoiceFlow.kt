/*
 * Narrows an untyped flow to AddEventState.Choice values by routing each collection through
 * OnlineChoiceCollector.
 */
package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnlineChoiceFlow(private val upstream: Flow<Any?>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every collect call gets a new wrapper.
        upstream.collect(OnlineChoiceCollector(collector))
    }

}
