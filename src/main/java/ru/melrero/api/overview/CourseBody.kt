/*
 * Gson model of a course as sent in JSON; every field is nullable, and CourseAdapter decides the
 * defaults.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

internal data class CourseBody(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("annotation")
    val annotation: String?,
)
