package ru.melrero.main.requests.organization

import android.net.Uri
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.organization.OrganizationEventsData
import ru.melrero.main.crm.adapter.CrmEventAdapterData

/**
 * One event of the organizer's requests as the list's rows show it: its title and period title, and
 * each vacancy with the requests sent to it. The dashboard names no vacancy id (the vacancy rows are
 * told apart by url, and this screen's vacancy taps do nothing), so each gets -1, as a missing id.
 */
internal fun OrganizationEventsData.Event.crmEventAdapterData() = CrmEventAdapterData(
    id = EventId.restore(id.toLong()),
    title = name,
    eventPeriod = null,
    eventPeriodTitle = eventPeriod.shortTitle,
    image = Uri.EMPTY,
    vacancies = vacancies.map { vacancy ->
        CrmEventAdapterData.Vacancy(
            vacancyId = VacancyId.restore(-1),
            acceptedCount = vacancy.vacancy.acceptedCount,
            acceptedPercent = vacancy.vacancy.acceptedPercent,
            vacancyPeriod = null,
            participant = vacancy.vacancy.participant,
            title = vacancy.vacancy.title,
            isOnline = false,
            openCount = 0,
            requestSubmittedCount = vacancy.requestsCount,
            recruitmentInProgress = false,
            isEventInProgress = false,
            url = vacancy.vacancy.url,
            volunteerCount = vacancy.vacancy.volunteerCount,
        )
    },
)
