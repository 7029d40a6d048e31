/*
 * Answers the VacancyApi calls locally with canned data instead of a server. Write calls, such as
 * creating or editing events, vacancies and requests or checking in and out, return without
 * effect. Read calls return fixed objects from VacancyMockData or empty lists. Only getVacancy
 * uses its argument, turning the id into the index that shapes the returned vacancy. The class
 * holds no fields of its own, so calls can come in any order; it extends a DebugApi built from a
 * default DebugApiConfig and the injected logger.
 */
package ru.melrero.api.vacancy

import common.library.android.debug.DebugApi
import common.library.android.debug.DebugApiConfig
import common.library.core.logging.Logger
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.vacancy.CreateVacancyTaskRequest
import ru.melrero.domain.vacancy.CreateVacancyTaskRequestData
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyConditions
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.domain.vacancy.VacancyFunctionalityId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.api.vacancy.VacancyApi.CreateEventResponseBody

internal class VacancyMockApi(
    logger: Logger
) : DebugApi(DebugApiConfig(), logger), VacancyApi {

    override suspend fun createEventRequest(body: VacancyApi.CreateEventRequestBody): CreateEventResponseBody {
        // The body is ignored and every call gets the same event id, -1, so several created events
        // all share that one id.
        return CreateEventResponseBody(EventId.restore(-1))
    }

    override suspend fun editEventRequest(id: EventId, body: VacancyApi.CreateEventRequestBody) {
        // do nothing
    }

    override suspend fun getVacancy(id: VacancyId): Vacancy {
        // The Long id is cut to Int, keeping the low 32 bits; id 3 gives an active vacancy with
        // both counts 3, while id 2 gives an inactive one.
        return VacancyMockData.getFullVacancy(id.unwrap().toInt())
    }

    override suspend fun createVacancyRequest(body: VacancyApi.CreateVacancyRequestBody) {
        // do nothing
    }

    override suspend fun updateVacancyRequest(id: VacancyId, body: VacancyApi.CreateVacancyRequestBody) {
        // do nothing
    }

    override suspend fun createVacancyTaskRequest(body: VacancyApi.CreateVacancyTaskRequestBody): CreateVacancyTaskRequest {
        // The result is the same task data, id -1 and title Task with the flag false, whatever the
        // body holds.
        return CreateVacancyTaskRequest(
            CreateVacancyTaskRequestData(-1, "Task", false)
        )
    }

    // Variant types have no mock data, so the call always fails
    override suspend fun getVariantTypes(): PersistentList<VacancyFunctionalityData.Types> = throw Throwable()

    override suspend fun getVacancyFunctionalities(): PersistentList<VacancyFunctionality> {
        // A single functionality with id -1 and empty types and tasks.
        return persistentListOf(
            VacancyFunctionality(
                data = VacancyFunctionalityData(
                    id = VacancyFunctionalityId.restore(-1),
                    title = "Vacancy",
                    types = persistentListOf(),
                    tasks = persistentListOf()
                )
            )
        )
    }

    /**
     * The organizer id is ignored here and in the two methods below, which also return empty
     * lists.
     */
    override suspend fun getVacancyConditions(organizerId: OrganizerId): PersistentList<VacancyConditions> {
        return persistentListOf()
    }

    override suspend fun getVacancyRequirements(organizerId: OrganizerId): PersistentList<VacancyRequirements> {
        return persistentListOf()
    }

    override suspend fun getVacancyFields(organizerId: OrganizerId): PersistentList<VacancyFields> {
        return persistentListOf()
    }

    /**
     * The id is ignored; every vacancy gets the same request template with five requirements and
     * five fields.
     */
    override suspend fun getVacancyRequest(id: VacancyId): VacancyRequest {
        return VacancyMockData.getVacancyRequest()
    }

    override suspend fun createVacancyRequests(
        body: VacancyApi.VacancyRequestBody,
        vacancyId: VacancyId
    ) {
        // do nothing
    }

    override suspend fun cancelVacancyRequests(vacancyId: VacancyId, reason: String) {
        // do nothing
    }

    override suspend fun getVacancyRequestsByVolunteer(
        vacancyId: VacancyId,
        volunteerId: UserId
    ): PersistentList<VacancyRequest> {
        // Four requests are built by separate calls, giving four objects with the same contents
        // whatever vacancy or volunteer is asked for.
        return (1..4).map {
            VacancyMockData.getVacancyRequest()
        }.toPersistentList()
    }

    override suspend fun checkInByVacancy(vacancyId: VacancyId, body: VacancyApi.CheckInByVacancyBody) {
        // do nothing
    }

    override suspend fun checkOutByVacancy(vacancyId: VacancyId, body: VacancyApi.CheckInByVacancyBody) {
        // do nothing
    }
}
