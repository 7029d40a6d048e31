/*
 * Collector that forwards a value downstream only when it is a Registration state; all other
 * values are silently dropped.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.FlowCollector

class RegistrationStateFilter<T>(
    private val downstream: FlowCollector<SocialNetworkRegistrationState.Registration>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is SocialNetworkRegistrationState.Registration) {
            downstream.emit(value)
        }
    }
}
