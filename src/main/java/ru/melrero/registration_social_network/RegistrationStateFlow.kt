/*
 * Flow that emits only the Registration states of an upstream flow, by collecting upstream through
 * a RegistrationStateFilter wrapped around each collector.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationStateFlow<T>(
    private val upstream: Flow<T>
) : Flow<SocialNetworkRegistrationState.Registration> {

    override suspend fun collect(
        collector: FlowCollector<SocialNetworkRegistrationState.Registration>
    ) {
        upstream.collect(RegistrationStateFilter(collector))
    }
}
