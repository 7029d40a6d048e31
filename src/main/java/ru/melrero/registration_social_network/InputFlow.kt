/*
 * Wraps a registration state flow and forwards only its Input states, narrowing the element type
 * for collectors.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that are input states.
internal class InputFlow(private val flow: Flow<SocialNetworkRegistrationState>) :
        Flow<SocialNetworkRegistrationState.Input> {
    /**
     * Each call collects the wrapped flow anew, and any state that is not Input is skipped without
     * being emitted.
     */
    override suspend fun collect(collector: FlowCollector<SocialNetworkRegistrationState.Input>) =
            flow.collect { if (it is SocialNetworkRegistrationState.Input) collector.emit(it) }
}
