/*
 * Describes a volunteer's book: identity, counts of completed events and hours, two URIs,
 * experiences and an optional blood donation history grouped by year.
 */
package ru.melrero.domain.profile

import android.net.Uri
import common.library.core.PersonName
import java.time.ZonedDateTime
import ru.melrero.domain.File
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy().
 */
class VolunteerBook(
    val id: UserId,
    val name: PersonName,
    val birthday: ZonedDateTime?,
    val avatar: File?,
    val location: Location?,
    val rating: Float?,
    val completedEventsCount: Int,
    val completedHours: Float,
    val verifiedHours: Float,
    val qrPath: Uri,
    val path: Uri,
    val experiences: List<Experience>,
    val isEnabled: Boolean,
    val bloodDonation: BloodDonation?,
) {

    data class BloodDonation(
        val donationsCount: Int,
        val awardTitle: String?,
        val awardDate: ZonedDateTime?,
        val donations: List<Donation>,
    ) {
        /**
         * The dates stay as raw strings grouped under a year. The parent's donationsCount is a
         * separate stored field and is not computed from these lists.
         */
        data class Donation(
            val year: Int,
            val dates: List<String>,
        )
    }
}
