/*
 * Turns each Processing state into an Option of its task state, so a null taskState reaches
 * downstream as None and a set one as Some.
 */
package ru.melrero.main.profile_edit.organization

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.profile.dto.SaveUserRequest

// Maps each Processing state to its task state wrapped in an Option.
class OnViewCreated9TaskStateCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every value must be a Processing state; any other value makes the cast throw
        // ClassCastException, which ends collection.
        downstream.emit((value as ProfileOrganizationEditState.Processing).taskState.toOption())
    }
    constructor(downstream: FlowCollector<Option<TaskActionState<SaveUserRequest>>>) {
        this.downstream = downstream
    }

    private val downstream: FlowCollector<Option<TaskActionState<SaveUserRequest>>>
}
