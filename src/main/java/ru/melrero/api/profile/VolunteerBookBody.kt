/*
 * Describes the JSON shape of a volunteer's profile book for Gson, mapping each property to its
 * wire key through @SerializedName. Nested data classes group the name, statistics, experience and
 * blood donation parts. Nullable types mark the values that may be missing.
 */
package ru.melrero.api.profile

import android.net.Uri

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

import ru.melrero.domain.File
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.ActivityReport
import ru.melrero.domain.profile.Experience

/**
 * Several property names differ from their keys: name is read from fio, avatar from iconFile,
 * location from settlement and path from url. Renaming a property keeps the format, while editing
 * an annotation string changes the key Gson looks for.
 */
internal data class VolunteerBookBody(
    @SerializedName("id")
    val id: UserId,
    @SerializedName("fio")
    val name: Name,
    @SerializedName("birthday")
    val birthday: ZonedDateTime?,
    @SerializedName("iconFile")
    val avatar: File?,
    @SerializedName("settlement")
    val location: Location?,
    @SerializedName("statistic")
    val statistic: Statistic,
    @SerializedName("qrCode")
    val qrCode: Uri,
    @SerializedName("url")
    val path: Uri,
    @SerializedName("experience")
    val experience: CategoryExperience?,
    @SerializedName("evkVisible")
    val evkVisible: Boolean,
) {

    /**
     * Both secondName and withoutSecondName may be null, so a missing second name can come with or
     * without the explicit flag.
     */
    data class Name(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("second_name")
        val secondName: String?,
        @SerializedName("second_name_not_available")
        val withoutSecondName: Boolean?,
    )

    /**
     * Hours are Float, so fractional values are kept, and rating may be null when no rating is
     * sent.
     */
    data class Statistic(
        @SerializedName("eventsCount")
        val eventsCount: Int,
        @SerializedName("hours")
        val hours: Float,
        @SerializedName("volunteerRating")
        val rating: Float?,
        @SerializedName("verifiedHours")
        val verifiedHours: Float,
    )

    data class CategoryExperience(
        @SerializedName("categories")
        val categoriesExperience: List<Experience>,
        @SerializedName("external")
        val external: List<ExternalExperience>,
    )

    /**
     * The key rows fills activityReports and totalHours fills completedHours, kept beside
     * verifiedHours.
     */
    data class ExternalExperience(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("rows")
        val activityReports: List<ActivityReport>,
        @SerializedName("totalHours")
        val completedHours: Float,
        @SerializedName("verifiedHours")
        val verifiedHours: Float,
    )

    data class BloodDonation(
        @SerializedName("donationsCount")
        val donationsCount: Int,
        @SerializedName("awards")
        val awards: List<Awards>,
        @SerializedName("donations")
        val donations: List<Donations>
    ) {

        data class Awards(
            @SerializedName("title")
            val title: String,
            @SerializedName("date")
            val date: ZonedDateTime
        )

        /**
         * Dates stay plain strings grouped by year, unlike Awards, whose date is read as a
         * ZonedDateTime.
         */
        data class Donations(
            @SerializedName("year")
            val year: Int,
            @SerializedName("dates")
            val dates: List<String>
        )
    }
}
