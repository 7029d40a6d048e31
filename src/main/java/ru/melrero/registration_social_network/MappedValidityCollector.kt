package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.FlowCollector

// Maps each state to whether it is a valid input.
class MappedValidityCollector<T>(
        private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Every value yields exactly one Boolean: null gives false, and a non-state value fails the
     * cast.
     */
    override suspend fun emit(value: T) {
        (value as SocialNetworkRegistrationState?).let { state ->
            collector.emit(
                    state is SocialNetworkRegistrationState.Input
                            && state.isValid()
            )
        }
    }
}
