/*
 * Vacancy id with an optional query and an optional status list, both defaulting to null.
 */
package ru.melrero.domain.crm

import ru.melrero.domain.VacancyId

data class VacancyRequestsRequest(val vacancyId: VacancyId, val query: String? = null, val status: List<Int>? = null)
