/*
 * Plain data holder for a volunteer: numeric id, name, gender, optional avatar, and a nested
 * Statistic with an event count and two float ratings.
 */
package ru.melrero.domain.search.volunteer

import common.library.core.PersonName
import ru.melrero.domain.File

data class Volunteer(
    val id : Long,
    val fio : PersonName,
    val gender : Gender,
    val avatar : File?,
    val statistic: Statistic
) {
    data class Statistic(
        val eventsCount: Int,
        val volunteerRating: Float,
        val organizerRating: Float
    )

    enum class Gender {
        Male,
        Female,
        Undefined
    }
}
