/*
 * Handles a join or leave error by hiding the progress view and resetting the shared join-or-leave
 * state.
 */
package ru.melrero.main.organizations.targeted_help

import arrow.core.Some

import common.library.android.string.RString
import common.library.android.widget.gone

internal suspend fun TargetedHelpOrganizationsFragment.onJoinOrLeaveError(error: Some<RString>) {
    binding.mainOrganizationsProgress.gone()
    // The reset clears the finished task state so that another request can start.
    joinOrLeaveOrganizationState.send { state -> state.reset() }
}
