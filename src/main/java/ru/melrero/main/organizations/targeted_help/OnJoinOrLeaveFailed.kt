/*
 * Reacts to a failed join or leave request by logging a warning for that action and showing the
 * generic load-failed message.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.string.rString
import ru.melrero.R

internal fun TargetedHelpOrganizationsFragment.onJoinOrLeaveFailed(request: JoinOrLeaveTargetedHelpOrganizationRequest, e: Throwable) {
  // Both branches show the same message, and only the log text differs.
  when (request) {
    is JoinOrLeaveTargetedHelpOrganizationRequest.Join -> {
      logger.warning { "Failed to join to organization." }
      messageDisplay.showMessage(R.string.error_load_failed.rString)
    }

    is JoinOrLeaveTargetedHelpOrganizationRequest.Leave -> {
      logger.warning { "Failed to leave to organization." }
      messageDisplay.showMessage(R.string.error_load_failed.rString)
    }
  }
}
