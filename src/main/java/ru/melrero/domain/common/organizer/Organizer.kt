/*
 * Models an organizer's full profile as an immutable data class. Identity, display, rating, count,
 * statistic, trophy and verification data travel together in one value. The companion's
 * restoreEmpty builds a placeholder from fixed values, so callers get a complete object without
 * loading real data.
 */
package ru.melrero.domain.common.organizer

import android.net.Uri
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerStatistic
import ru.melrero.domain.profile.achievements.trophy.Trophy

data class Organizer(
    val id: OrganizerId,
    val name: String,
    val icon: Uri?,
    val fullName: String,
    val rating: Float?,
    val acceptedVacancyRequestsCount: Int,
    val volunteersCount: Int,
    val organizationId: OrganizationId,
    val statistic: OrganizerStatistic,
    val isRegionalNetwork: Boolean,
    val trophies: List<Trophy>,
    val isVerified: Boolean,
    val ogrn: String,
    val alreadyAssist: Boolean,
    val type: OrganizerType
) {
    companion object {
        /**
         * Builds a new placeholder on each call. Nullable fields are not left null here: rating is
         * 0f and icon is a parsed Uri. Trophies holds one zeroed entry rather than being an empty
         * list, so list-based checks will see one item.
         */
        fun restoreEmpty(): Organizer {
            val id = OrganizerId.restore(0)
            val icon = Uri.parse("")
            val organizationId = OrganizationId.restore(0)
            // All ten constructor arguments are null.
            val statistic = OrganizerStatistic(null, null, null, null, null, null, null, null, null, null)
            val trophies = listOf(Trophy(0, "", "", null, 0))
            // Placeholders default to the Volunteer kind.
            val type = OrganizerType.Volunteer

            return Organizer(
                id = id,
                name = "Организация",
                icon = icon,
                fullName = "fullName",
                rating = 0f,
                acceptedVacancyRequestsCount = 0,
                volunteersCount = 0,
                organizationId = organizationId,
                statistic = statistic,
                isRegionalNetwork = false,
                isVerified = false,
                trophies = trophies,
                ogrn = "ogrn",
                alreadyAssist = false,
                type = type
            )
        }
    }
}
