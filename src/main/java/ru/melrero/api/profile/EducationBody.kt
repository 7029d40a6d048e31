/*
 * Education as read from JSON; every field is nullable, and level is a nested object parsed as
 * EducationLevelBody.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName

internal data class EducationBody(
    @SerializedName("level") val level: EducationLevelBody?,
    @SerializedName("institutionName") val institutionName: String?,
    @SerializedName("speciality") val speciality: String?,
    @SerializedName("fromYear") val fromYear: Int?,
    @SerializedName("toYear") val toYear: Int?
)
