package ru.melrero.main.profile_edit.organization

import ru.melrero.domain.organization.Organization

// Moves an idle state to input for the given organization; other states are kept.
class RequestInputAction(
    private val fragment: ProfileOrganizationEditFragment,
    private val organization: Organization,
) {
    suspend operator fun invoke(idle: ProfileOrganizationEditState.Idle) = with(fragment.state) {
        // Checks the state handed to the update, not the idle argument, which is never read.
        agent.send { old ->
            if (old is ProfileOrganizationEditState.Idle) {
                old.requestInput(organization)
            } else old
        }
        // Makes invoke return Unit rather than whatever send returns.
        Unit
    }
}
