/*
 * Screen-state update sent after a failed save: on the Processing screen it marks the in-progress
 * task failed with the error, and any other screen state passes through unchanged.
 */
package ru.melrero.main.profile_edit.organization

internal class ProcessingFailureUpdate(
    private val e: Throwable
) : suspend (ProfileOrganizationEditState) -> ProfileOrganizationEditState {

    override suspend operator fun invoke(
        state: ProfileOrganizationEditState
    ): ProfileOrganizationEditState {
        if (state !is ProfileOrganizationEditState.Processing) return state
        return state.updateTaskState(FailureStateSelector(e))
    }
}
