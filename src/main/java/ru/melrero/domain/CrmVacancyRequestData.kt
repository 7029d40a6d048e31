/*
 * Holds a volunteer's request for a vacancy: its status, hour limit and current hours, the event
 * name, the volunteer's profile and statistics, the vacancy itself, and free-form title/value
 * fields. All nested types are immutable data classes compared by value.
 */
package ru.melrero.domain

import android.net.Uri
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.profile.achievements.trophy.Trophy

data class CrmVacancyRequestData(
    val id: Long,
    val status: CrmVacancyStatus,
    val maxHours: Float,
    val hours: Float,
    val eventName: String,
    val volunteer: Volunteer,
    val vacancy: CrmEventData.Vacancy,
    val fields: List<Field>
) {
    data class Field(val title: String, val value: String)

    data class Volunteer(
        val id: UserId,
        val name: Fio,
        val avatar: Uri,
        val socials: PersistentList<Social>,
        val trophies: PersistentList<Trophy>?,
        val statistic: Statistic,
        val email: String?,
        val settlement: String?,
        val evkVisible: Boolean
    ) {

        data class Statistic(
            val eventsCount: Int,
            val volunteerRating: Int,
            val organizerRating: Int,
            val hours: Float,
            val verifiedHours: Float
        )

        /**
         * The getName extension joins only firstName and lastName, so secondName never shows in
         * that display name.
         */
        data class Fio(
            val firstName: String,
            val lastName: String,
            val secondName: String
        )
    }
}
