/*
 * Collector that casts each value to a Registration state and emits its registration task as Some,
 * or None when the task is null.
 */
package ru.melrero.registration_social_network

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class RegistrationTaskOptionMapper<T>(
    private val downstream: FlowCollector<Option<TaskActionState<SocialNetworkRegistrationRequestParams>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as SocialNetworkRegistrationState.Registration).socialNetworkRegistrationTask.toOption())
    }
}
