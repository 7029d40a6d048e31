package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable so that partial payloads still bind; the adapter supplies the defaults.
 */
internal data class CreateVacancyTaskRequestBody(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("specialist") val specialist: Boolean?
)
