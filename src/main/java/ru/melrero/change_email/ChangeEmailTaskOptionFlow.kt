/*
 * Maps each upstream change-email state to its task wrapped in an Arrow Option, giving None when
 * the processing state holds a null task.
 */
package ru.melrero.change_email

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.profile.ProfileApi

class ChangeEmailTaskOptionFlow(
    private val upstream: Flow<ChangeEmailState>
) : Flow<Option<TaskActionState<ProfileApi.ChangeEmailRequest>>> {

    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<ProfileApi.ChangeEmailRequest>>>) {
        upstream.collect {
            // Expects every upstream state to be Processing; any other state throws a
            // ClassCastException and ends collection.
            val state = it as ChangeEmailState.Processing
            collector.emit(state.changeEmailTask.toOption())
        }
    }
}
