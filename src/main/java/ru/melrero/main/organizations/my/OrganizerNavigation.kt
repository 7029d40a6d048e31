/*
 * Opens the organization screen for an organizer, passing an OrganizerRequest built from the
 * organizer's id and organization id.
 */
package ru.melrero.main.organizations.my

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import ru.melrero.R
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.main.organization.OrganizerRequest

internal class OrganizerNavigation(private val fragment: MyOrganizationsFragment) {

    suspend operator fun invoke(organizer: Organizer) {
        // The request is written into a fresh Bundle through the fragment's bundler, with a
        // TypeToken that keeps the request's exact type.
        fragment.findNavController().navigate(
            R.id.main__organization, fragment.bundler.intoBundle(
                object : TypeToken<OrganizerRequest>() {}.type,
                OrganizerRequest(organizer.id, organizer.organizationId),
                Bundle()
            )
        )
    }
}
