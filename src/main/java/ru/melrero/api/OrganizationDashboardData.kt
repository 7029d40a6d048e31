/*
 * Immutable value types describe an organization's dashboard: the top record holds the organizer
 * profile, which carries its statistics, plus a persistent list of sections. As data classes, they
 * compare by content and support copy.
 */
package ru.melrero.api

import android.net.Uri
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.OrganizationId

data class OrganizationDashboardData(
    val organizer: Organizer,
    val sections: PersistentList<Sections>,
    val canEdit: Boolean,
    val referralLink: Uri
) {
    data class Organizer(
        val iconUrl: Uri,
        val imageUrl: Uri,
        val name: String,
        val statistic: Statistic,
        val remoteId: OrganizationId,
        val verified: Boolean,
        val url: Uri
    )

    /**
     * Each section pairs a slug with a display title and a count.
     */
    data class Sections(
        val slug: String,
        val title: String,
        val counter: Int
    )

    /**
     * All fields are integer counts except organizerRating, a Float.
     */
    data class Statistic(
        val projectsCount: Int,
        val volunteersCount: Int,
        val organizerRatingCount: Int,
        val assistantsCount: Int,
        val vacanciesCount: Int,
        val acceptedVacancyRequestsCount: Int,
        val volunteersWithHoursCount: Int,
        val eventsCount: Int,
        val organizerRating: Float
    )
}
