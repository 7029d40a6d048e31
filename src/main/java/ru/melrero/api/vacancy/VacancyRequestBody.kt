/*
 * Describes the raw JSON shape of a vacancy request as Gson fills it, before VacancyRequestAdapter
 * checks the codes and builds the domain object.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.VacancyRequestField

/**
 * status, createStatus and requestButtonType stay plain strings so that unknown codes reach the
 * adapter and fail there.
 */
internal data class VacancyRequestBody(
    @SerializedName("status")
    val status: String,
    @SerializedName("periods")
    val periods: PersistentList<Period>,
    @SerializedName("createStatus")
    val createStatus: String,
    @SerializedName("requirements")
    val requirements: PersistentList<Requirement>,
    @SerializedName("fields")
    val fields: PersistentList<VacancyRequestField>,
    @SerializedName("requestButtonType")
    val requestButtonType: String,
    @SerializedName("statusText")
    val statusText: String,
    @SerializedName("timeSettings")
    val timeSettings: PersistentList<TimeSetting>
) {
    /**
     * Maps the fromDateWithTime and toDateWithTime keys onto from and to.
     */
    data class Period(
        @SerializedName("fromDateWithTime")
        val from: ZonedDateTime,
        @SerializedName("toDateWithTime")
        val to: ZonedDateTime
    )
}
