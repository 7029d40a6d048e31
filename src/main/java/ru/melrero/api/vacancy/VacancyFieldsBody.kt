/*
 * Holds the raw nullable id and title that VacancyFieldsAdapter reads before applying defaults.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName

internal data class VacancyFieldsBody(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?
)
