/*
 * Bundles a vacancy with its list of exception requests as one value.
 */
package ru.melrero.main.crm.tabs.hours

import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.main.crm.adapter.CrmEventAdapterData

internal data class RequestHours(
    val vacancy: CrmEventAdapterData.Vacancy,
    val exceptionUsers: List<CrmVacancyRequest>
)
