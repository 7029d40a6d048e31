/*
 * Carries a required vacancy id and an optional query that defaults to null.
 */
package ru.melrero.domain.crm

import ru.melrero.domain.VacancyId

class ReservedVacancyRequestsRequest(val vacancyId: VacancyId, val query: String? = null) {
}
