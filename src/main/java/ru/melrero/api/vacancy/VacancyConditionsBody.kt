/*
 * Holds a vacancy condition's raw nullable id, title and icon as Gson reads them, before any
 * defaults are applied.
 */
package ru.melrero.api.vacancy

import android.net.Uri

import com.google.gson.annotations.SerializedName

internal data class VacancyConditionsBody(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,

    @SerializedName("icon")
    val icon: Uri?
)
