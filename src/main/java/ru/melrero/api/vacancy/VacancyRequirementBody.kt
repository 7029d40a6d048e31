/*
 * Gson shape of one vacancy requirement, with every field nullable and the JSON key disabled read
 * into isDisabled.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.vacancy.RequirementId

internal data class VacancyRequirementBody(
    @SerializedName("id") val id: RequirementId?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("satisfy") val satisfy: Boolean?,
    @SerializedName("value") val value: Boolean?,
    @SerializedName("disabled") val isDisabled: Boolean?
)
