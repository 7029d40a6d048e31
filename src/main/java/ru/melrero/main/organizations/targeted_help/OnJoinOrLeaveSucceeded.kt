/*
 * Handles a successful join or leave by hiding the progress view, resetting the shared state and
 * then acting on the request kept in the success.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.widget.gone
import common.library.core.state.task.TaskActionState

import ru.melrero.main.organization.OrganizationJoinFragment

internal suspend fun TargetedHelpOrganizationsFragment.onJoinOrLeaveSucceeded(success: TaskActionState.Idle.Completed.Success<JoinOrLeaveTargetedHelpOrganizationRequest>) {
  binding.mainOrganizationsProgress.gone()
  // The reset runs before either branch, so the state is cleared whichever request succeeded.
  joinOrLeaveOrganizationState.send { state -> state.reset() }

  when (val params = success.params) {
    is JoinOrLeaveTargetedHelpOrganizationRequest.Join -> {
      // After a join, the join dialog opens with the request code and the organizer id.
      OrganizationJoinFragment.create(
        requestCodeJoinOrganization,
        params.dobroOrganizerId,
        bundler,
      ).show(parentFragmentManager, null)

      // Both branches reload the list so that the changed membership shows.
      adapter.refresh()
    }

    is JoinOrLeaveTargetedHelpOrganizationRequest.Leave -> {
      adapter.refresh()
    }
  }
}
