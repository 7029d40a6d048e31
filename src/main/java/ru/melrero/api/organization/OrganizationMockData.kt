package ru.melrero.api.organization

import common.library.core.collection.loopGet
import common.library.core.location.GeoPoint
import java.time.ZonedDateTime
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.overview.OverviewMockData
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.common.vacancy.VacancyRequestId
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.overview.VacancyRequestStatus

object OrganizationMockData {
    /**
     * Ignores index and always returns null, so callers must handle a missing organization.
     */
    fun getOrganization(index: Int): Organization? {
        return null
    }

    /**
     * Id and vacancy follow index; status is chosen from VacancyRequestStatus values by the same
     * index through loopGet. Chat link and reasons are always null.
     */
    fun getVacancyRequest(index: Int): VacancyRequest {
        return VacancyRequest(
            id = VacancyRequestId.restore(index.toLong()),
            status = VacancyRequestStatus.values().loopGet(index),
            vacancy = getVacancy(index),
            chatUrl = null,
            cancelReason = null,
            rejectReason = null
        )
    }

    /**
     * Only the id and event change with index; title, categories 1 to 4, period text and
     * address are the same for every vacancy.
     */
    fun getVacancy(index: Int): Vacancy {
        return Vacancy(
            id = VacancyId.restore(index.toLong()),
            title = "Преподаватель на обучающем воркшопе",
            categories = (1..4).map { OverviewMockData.getCategory(it) }.toPersistentList(),
            period = ZonedDateTime.parse("2016-12-10T14:48:00+00:00")..ZonedDateTime.parse("2017-10-14T13:27:00+00:00"),
            periodTitle = "27 февраля 2024",
            address = Location(
                title = "Москва",
                rawTitle = null,
                settlement = "Москва",
                settlementCode = null,
                coordinates = GeoPoint.Coordinates(latitude = 55.0, longitude = 37.0)
            ),
            event = OverviewMockData.getEvent(index)
        )
    }
}
