/*
 * Opens the full event list of the profile's organization and logs the click first. Nothing
 * happens unless the fragment's accounts list holds a physical or legal organization account.
 */
package ru.melrero.main.profile.organization

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.events.EventsFragment
import ru.melrero.main.profile.ProfileMeOrganizationData
import ru.melrero.main.profile.personal.PersonalProfileFragment

class OpenAllEventsAction(
    private val fragment: ProfilePersonalOrganizationFragment
) {
    fun run(organization: ProfileMeOrganizationData) {
        // find returns the first matching account in list order, so the account that was loaded
        // earliest supplies the analytics id.
        val id = fragment.accounts.find {
            it is PersonalProfileFragment.AccountType.PhysicOrganization || it is PersonalProfileFragment.AccountType.LegalOrganization
        }
        if (id != null) {
            fragment.firebaseAnalyticManager.sendEventWithId(
                "organization_all_events_click",
                OrganizerId.restore(if (id is PersonalProfileFragment.AccountType.PhysicOrganization) id.organizationId else (id as PersonalProfileFragment.AccountType.LegalOrganization).organizationId)
            )
            // Navigation takes the organizer id from the passed organization data, not from the
            // account that supplied the analytics id.
            EventsFragment.navigate(fragment.findNavController(), fragment.bundler)
                .toFullOrganizationEvents(
                    R.id.action_profileMeOrganizationFragment_to__main__events,
                    organization.data.organizer.id
                )
        }
    }
}
