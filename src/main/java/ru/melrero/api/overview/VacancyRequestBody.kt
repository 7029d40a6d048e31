/*
 * Gson-mapped shape of one vacancy request from the API, with each property bound to its JSON key
 * by @SerializedName.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.common.vacancy.VacancyRequestId

/**
 * The three text fields may be null, and status stays a raw Int.
 */
internal data class VacancyRequestBody(
    @SerializedName("id")
    val id: VacancyRequestId,

    @SerializedName("status")
    val status: Int,

    @SerializedName("vacancy")
    val vacancy: Vacancy,

    @SerializedName("chatUrl")
    val chatUrl: String?,

    @SerializedName("cancelReason")
    val cancelReason: String?,

    @SerializedName("rejectReason")
    val rejectReason: String?
)
