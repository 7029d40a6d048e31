/*
 * Flow adapter that narrows a flow of save task states to its InProgress states only, by
 * collecting the source through StateProgressCollector.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.profile.dto.SaveUserRequest

internal class ProgressFlow(
    private val source: Flow<TaskActionState<SaveUserRequest>>
) : Flow<TaskActionState.InProgress<SaveUserRequest>> {

    override suspend fun collect(collector: FlowCollector<TaskActionState.InProgress<SaveUserRequest>>) {
        source.collect(
            StateProgressCollector(collector)
        )
    }
}
