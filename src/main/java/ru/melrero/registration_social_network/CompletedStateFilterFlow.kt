/*
 * Wraps an untyped upstream flow and passes on only Completed registration states, silently
 * dropping every other value.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompletedStateFilterFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {
            if (it is SocialNetworkRegistrationState.Completed) {
                collector.emit(it)
            }
        }
    }
}
