/*
 * Gson-mapped record of one request on a vacancy, nesting the whole Vacancy rather than only its
 * id.
 */
package ru.melrero.api.common.dto.vacancy

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.common.vacancy.VacancyRequestId

/**
 * Status stays a bare Int; the chat link and both reasons may be null.
 */
data class VacancyRequestResponse(
    @SerializedName("id") val id: VacancyRequestId,
    @SerializedName("status") val status: Int,
    @SerializedName("vacancy") val vacancy: Vacancy,
    @SerializedName("chatUrl") val chatUrl: String?,
    @SerializedName("cancelReason") val cancelReason: String?,
    @SerializedName("rejectReason") val rejectReason: String?,
)
