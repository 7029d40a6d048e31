package ru.melrero.main.profile_edit.organization

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

// Maps each state to whether a processing task is currently in progress.
class ProcessingInProgressCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ProfileOrganizationEditState> {

    override suspend fun emit(value: ProfileOrganizationEditState) {
        // Every state yields one Boolean; anything but Processing with an InProgress task gives
        // false.
        collector.emit(value is ProfileOrganizationEditState.Processing && value.taskState is TaskActionState.InProgress)
    }

}
