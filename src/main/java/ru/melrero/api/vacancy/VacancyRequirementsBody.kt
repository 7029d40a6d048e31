/*
 * Nullable JSON form of a requirement's id and title, used by VacancyRequirementsAdapter.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName

internal data class VacancyRequirementsBody(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
)
