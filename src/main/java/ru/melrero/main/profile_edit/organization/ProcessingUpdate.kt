/*
 * Screen-state update sent after a successful save: on the Processing screen it marks the task
 * succeeded through ProcessingTaskStateSelector; any other screen state is returned unchanged.
 */
package ru.melrero.main.profile_edit.organization

internal class ProcessingUpdate
    : suspend (ProfileOrganizationEditState) -> ProfileOrganizationEditState {

    override suspend operator fun invoke(
        state: ProfileOrganizationEditState
    ): ProfileOrganizationEditState {
        if (state !is ProfileOrganizationEditState.Processing) return state
        return state.updateTaskState(ProcessingTaskStateSelector)
    }
}
