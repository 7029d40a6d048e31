/*
 * Gson shape pairing a nullable requirement id with its nullable boolean value.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.vacancy.RequirementId

internal data class VacancyRequirementSaveBody(
    @SerializedName("id") val id: RequirementId?,
    @SerializedName("value") val value: Boolean?,
)
