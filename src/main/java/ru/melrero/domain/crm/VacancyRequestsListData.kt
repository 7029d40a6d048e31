/*
 * A page of vacancy requests with a next-page flag and a total item count.
 */
package ru.melrero.domain.crm

import ru.melrero.domain.CrmVacancyRequest

data class VacancyRequestsListData(
    val vacancyRequests: List<CrmVacancyRequest>,
    val hasNextPage: Boolean,
    val totalItems: Int,
)
