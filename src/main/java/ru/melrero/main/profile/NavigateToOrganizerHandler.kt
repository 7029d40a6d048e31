/*
 * Navigates from the volunteer book to the organization screen, passing the chosen organizer's
 * identity and organization id as an OrganizerRequest that the fragment's bundler writes into a
 * fresh Bundle.
 */
package ru.melrero.main.profile

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import ru.melrero.R
import ru.melrero.domain.profile.Organizer
import ru.melrero.main.organization.OrganizerRequest

internal class NavigateToOrganizerHandler(
    private val fragment: VolunteerBookFragment,
) : suspend (Organizer) -> Unit {
    override suspend fun invoke(organizer: Organizer) {
        // The TypeToken supplies the request's exact type, so the bundler knows how to write it
        // into the Bundle.
        fragment.findNavController().navigate(
            R.id.main__profile___volunteer_book__to__main__organization,
            fragment.bundler.intoBundle(
                object : TypeToken<OrganizerRequest>() {}.type,
                OrganizerRequest(
                    organizer.identity,
                    organizer.organizationId
                ),
                Bundle()
            )
        )
    }
}
