/*
 * Models, as Gson-annotated data classes, one JSON object that links a volunteer to a vacancy with
 * a status, hours, periods and extra fields. The nested classes mirror the nested JSON objects.
 * Each @SerializedName sets the JSON key, so a Kotlin property name can differ from the key it
 * maps to.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName
import ru.melrero.api.profile.ProfileApi
import ru.melrero.domain.File

/**
 * Typed as Any, periods has no fixed JSON shape. fields holds loose title and value pairs rather
 * than typed properties.
 */
data class CrmVacancyRequestBody(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("maxHours")
    val maxHours: Float?,
    @SerializedName("hours")
    val hours: Float?,
    @SerializedName("volunteer")
    val volunteer: Volunteer?,
    @SerializedName("vacancy")
    val vacancy: CrmEventBody?,
    @SerializedName("periods")
    val periods: Any,
    @SerializedName("fields")
    val fields: List<Field>?,
) {
    /**
     * Because value is Any?, its contents depend entirely on the incoming JSON type. With Gson
     * that is usually a String, Double, Boolean, list or map.
     */
    data class Field(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: Any?
    )


    /**
     * Two keys are renamed here: "fio" maps to name and "iconFile" maps to avatar. settlement
     * reuses the type from ProfileApi.UserSaveBody.
     */
    data class Volunteer(
        @SerializedName("id")
        val id: Long,
        @SerializedName("fio")
        val name: Fio,
        @SerializedName("iconFile")
        val avatar: File?,
        @SerializedName("socialMedia")
        val socialMedia: Socials?,
        @SerializedName("statistic")
        val statistic: Statistic?,
        @SerializedName("trophies")
        val trophies: Any?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("settlement")
        val settlement: ProfileApi.UserSaveBody.Settlement? = null,
        @SerializedName("evkVisible")
        val evkVisible: Boolean?
    ) {
        /**
         * Uses snake_case keys. The second_name_not_available flag is kept next to the nullable
         * secondName.
         */
        data class Fio(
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
         * Each social network is a nullable Uri, read from short keys such as vk and ok.
         */
        data class Socials(
            @SerializedName("facebook")
            val facebook: Uri?,
            @SerializedName("vk")
            val vk: Uri?,
            @SerializedName("youtube")
            val youtube: Uri?,
            @SerializedName("ok")
            val ok: Uri?,
            @SerializedName("instagram")
            val instagram: Uri?,
            @SerializedName("tiktok")
            val tiktok: Uri?,
            @SerializedName("telegram")
            val telegram: Uri?,
        )

        /**
         * hours and verifiedHours are separate Float values, while the ratings are Int.
         */
        data class Statistic(
            @SerializedName("eventsCount")
            val eventsCount: Int?,
            @SerializedName("volunteerRating")
            val volunteerRating: Int?,
            @SerializedName("organizerRating")
            val organizerRating: Int?,
            @SerializedName("hours")
            val hours: Float?,
            @SerializedName("verifiedHours")
            val verifiedHours: Float?
        )
    }

}
