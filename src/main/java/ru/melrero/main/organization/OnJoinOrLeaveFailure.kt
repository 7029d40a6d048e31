/*
 * Logs a warning when an organization request fails, picking the message by whether the request
 * was a join or a leave.
 */
package ru.melrero.main.organization

import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal suspend fun OrganizationFragment.onJoinOrLeaveFailure(
    request: JoinOrLeaveOrganizationRequest,
    e: Throwable
) {
    when (request) {
        is JoinOrLeaveOrganizationRequest.Join -> {
            logger.warning { "Failed to join to organization." }
        }

        is JoinOrLeaveOrganizationRequest.Leave -> {
            logger.warning { "Failed to leave to organization." }
        }
    }
}
