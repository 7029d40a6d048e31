/*
 * When a join or leave request fails, logs a warning and shows a load-failed message, choosing the
 * log text by request type.
 */
package ru.melrero.main.organizations.my

import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal class JoinOrLeaveErrorHandler(private val fragment: MyOrganizationsFragment) {

    suspend operator fun invoke(
        joinOrLeaveOrganizationRequest: JoinOrLeaveOrganizationRequest,
        throwable: Throwable
    ) {
        // Both branches show the same error_load_failed string, so only the warning text tells a
        // join failure from a leave failure.
        when (joinOrLeaveOrganizationRequest) {
            is JoinOrLeaveOrganizationRequest.Join -> {
                fragment.logger.warning { "Failed to join to organization." }
                fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            }
            is JoinOrLeaveOrganizationRequest.Leave -> {
                fragment.logger.warning { "Failed to leave to organization." }
                fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            }
        }
    }
}
