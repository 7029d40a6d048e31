/*
 * Applies the chosen verification status through the state agent and keeps any state that is not a
 * Choice unchanged.
 */
package ru.melrero.main.organizations

import ru.melrero.domain.VerificationStatus

internal fun OrganizationsFilterFragment.selectVerification(verified: VerificationStatus) {
    state.agent.send {
        (it as? OrganizationsFilterState.Choice)?.selectVerificationStatus(verified) ?: it
    }
}
