/*
 * Describes which vacancy list to load, as a closed set of cases: current or all vacancies, each
 * with an optional category set, or the vacancies of an event, of an event's participants or of an
 * organizer. Every case also carries a string resource id for the title.
 */
package ru.melrero.main.vacancies

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.R
import ru.melrero.domain.CategoryId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId

sealed class VacanciesRequest {

    abstract val title: Int

    class ActualVacancies(
        override val title: Int,
        val categories: PersistentSet<CategoryId>?
    ) : VacanciesRequest()

    /**
     * With its defaults this case has the vacancy-functions title and no category set.
     */
    class AllVacancies(
        override val title: Int = R.string.vacancy_functions,
        val categories: PersistentSet<CategoryId>? = null
    ) : VacanciesRequest()

    class EventVacancies(
        val eventId: EventId,
        override val title: Int
    ) : VacanciesRequest()

    class EventParticipantVacancies(
        val eventId: EventId,
        override val title: Int
    ) : VacanciesRequest()

    class OrganizationVacancies(
        val organizerId: OrganizerId,
        override val title: Int
    ) : VacanciesRequest()
}
