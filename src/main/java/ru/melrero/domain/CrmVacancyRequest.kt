/*
 * Value wrapper around CrmVacancyRequestData whose private constructor leaves the companion
 * restore functions and create as the only ways to build one. Each public property is a getter
 * reading the current internalState. The flat restore overload assembles the data object and
 * delegates to the data-based one.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class CrmVacancyRequest private constructor(
    data: CrmVacancyRequestData
) : StatefulAbstractValue<CrmVacancyRequestData, CrmVacancyRequest>(data) {
    /**
     * Builds a fresh wrapper around the given state instead of altering this instance.
     */
    override fun create(state: CrmVacancyRequestData): CrmVacancyRequest = CrmVacancyRequest(state)

    val id get() = internalState.id

    val status get() = internalState.status

    val maxHours get() = internalState.maxHours

    val hours get() = internalState.hours

    val eventName get() = internalState.eventName

    val volunteer get() = internalState.volunteer

    val vacancy get() = internalState.vacancy

    val fields get() = internalState.fields

    companion object {
        fun restore(
            data: CrmVacancyRequestData
        ) = CrmVacancyRequest(
            data = data,
        )

        fun restore(
            id: Long,
            status: CrmVacancyStatus,
            maxHours: Float,
            hours: Float,
            eventName: String,
            volunteer: CrmVacancyRequestData.Volunteer,
            vacancy: CrmEventData.Vacancy,
            fields: List<CrmVacancyRequestData.Field>
        ) = restore(
            CrmVacancyRequestData(
                id,
                status,
                maxHours,
                hours,
                eventName,
                volunteer,
                vacancy,
                fields
            )
        )
    }
}
