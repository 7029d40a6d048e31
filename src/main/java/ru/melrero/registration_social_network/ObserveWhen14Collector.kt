package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.FlowCollector

// Forwards only input states to the downstream collector.
class ObserveWhen14Collector<T>(
        private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and any non-input state are dropped silently; nothing is emitted for them.
        if (value is SocialNetworkRegistrationState.Input) {
            collector.emit(value)
        }
    }
}
