/*
 * Closed set of cases in which only Event and Vacancy carry an identifier; the others are
 * payload-free singletons, so a when over it can be exhaustive.
 */
package ru.melrero.domain

import ru.melrero.domain.events.EventId

sealed class EntityData {

    data object Dashboard : EntityData()

    data class Event(val eventId: EventId) : EntityData()

    data object EventsMap : EntityData()

    data object FriendRequest : EntityData()

    data object Other : EntityData()

    data class Vacancy(val vacancyId: VacancyId) : EntityData()

}
