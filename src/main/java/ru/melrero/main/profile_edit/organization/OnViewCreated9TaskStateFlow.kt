/*
 * Exposes an upstream of Processing states as a flow of optional task states. Each collect passes
 * upstream values through the mapping collector, which casts every item to Processing.
 */
package ru.melrero.main.profile_edit.organization

import arrow.core.Option

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.profile.dto.SaveUserRequest

class OnViewCreated9TaskStateFlow(private val upstream: Flow<Any>) : Flow<Option<TaskActionState<SaveUserRequest>>> {
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<SaveUserRequest>>>) {
        upstream.collect(OnViewCreated9TaskStateCollector(collector))
    }
}
