/*
 * Works like the completed-state filter but lets through only Input states, passing each one to
 * the collector unchanged.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputStateFilterFlow(private val upstream: Flow<Any>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {
            if (it is SocialNetworkRegistrationState.Input) {
                collector.emit(it)
            }
        }
    }
}
