/*
 * Declares the organizer-side contract: two keyed paged replicas both yield
 * VacancyRequestsListData, one keyed by VacancyRequestsRequest and one by
 * ReservedVacancyRequestsRequest. Three suspend actions act on a vacancy by its id.
 */
package ru.melrero.api.crm

import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import ru.melrero.api.overview.OverviewApi
import ru.melrero.domain.VacancyId
import ru.melrero.domain.crm.ReservedVacancyRequestsRequest
import ru.melrero.domain.crm.VacancyRequestsListData
import ru.melrero.domain.crm.VacancyRequestsRequest

/**
 * The organizer's requests to his vacancies and the decisions on them.
 */
interface CrmRepository {
    val vacancyRequestsReplica: KeyedPagedReplica<VacancyRequestsRequest, VacancyRequestsListData>

    val reservedVacancyRequestsReplica: KeyedPagedReplica<ReservedVacancyRequestsRequest, VacancyRequestsListData>

    suspend fun acceptVacancy(vacancyId: VacancyId)

    suspend fun reserveVacancy(vacancyId: VacancyId)

    /**
     * Unlike accepting or reserving, rejecting needs a body besides the vacancy id.
     */
    suspend fun rejectVacancy(vacancyId: VacancyId, request: OverviewApi.RejectVacancyRequest)
}
