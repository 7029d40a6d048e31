package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream state, expected to be an input state, to its newsletter flag.
internal class ReceiveNewslettersFlow(private val flow: Flow<SocialNetworkRegistrationState>) :
        Flow<Boolean> {
    /**
     * The cast throws ClassCastException on any non-input state, which ends the collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect {
        collector.emit(with(it as SocialNetworkRegistrationState.Input) { isReceiveNewsletters })
    }
}
