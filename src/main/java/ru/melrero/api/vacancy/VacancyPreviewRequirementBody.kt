/*
 * Gson fills these nullable fields from the JSON keys id and title; missing keys leave null.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.RequirementPreviewId

internal data class VacancyPreviewRequirementBody(
    @SerializedName("id")
    val id: RequirementPreviewId?,
    @SerializedName("title")
    val title: String?
)
