/*
 * Full state behind VacancyRequest; periods is nullable, while every other field is required.
 */
package ru.melrero.domain.vacancy

import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList

data class VacancyRequestData(
    val status: VacancyRequestStatus,
    val periods: Period?,
    val createStatus: VacancyRequestCreateStatus,
    val requirements: PersistentList<Requirement>,
    val fields: PersistentList<VacancyRequestField>,
    val requestButtonType: RequestButtonType,
    val statusText: String,
    val timeSettings: PersistentList<TimeSetting>
) {
    /**
     * Time range bounds; data class equality compares both bounds, zone included.
     */
    data class Period(
        val from: ZonedDateTime,
        val to: ZonedDateTime,
    )
}
