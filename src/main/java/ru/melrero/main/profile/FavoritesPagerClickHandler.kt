/*
 * Receives the id of a tapped favorite event or vacancy.
 */
package ru.melrero.main.profile

import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId

interface FavoritesPagerClickHandler {

    fun onEventClick(eventId: EventId)
    fun onVacancyClick(vacancyId: VacancyId)
}
