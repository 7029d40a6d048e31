/*
 * Flow that turns each upstream value into an optional registration task by collecting upstream
 * through RegistrationTaskOptionMapper; every upstream value must be a Registration state or
 * collection fails.
 */
package ru.melrero.registration_social_network

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationTaskOptionFlow<T>(
    private val upstream: Flow<T>
) : Flow<Option<TaskActionState<SocialNetworkRegistrationRequestParams>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<TaskActionState<SocialNetworkRegistrationRequestParams>>>
    ) {
        upstream.collect(RegistrationTaskOptionMapper(collector))
    }
}
