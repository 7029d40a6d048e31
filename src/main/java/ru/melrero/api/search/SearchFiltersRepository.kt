/*
 * Exposes, per search kind (events, volunteers, organizers, vacancies), replicas listing the
 * options each filter offers and keyed replicas that give a Long count for a given filter request.
 * Vacancy requirements are instead resolved one at a time by title.
 */
package ru.melrero.api.search

import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.single.Replica

import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.Tag
import ru.melrero.domain.vacancy.VacancyRequirements

interface SearchFiltersRepository {

    val eventsSearchFilterCategoriesReplica: Replica<List<Category>>

    val eventsSearchFilterTagsReplica: Replica<List<Tag>>

    /**
     * Each count replica takes a whole request object as its key.
     */
    val eventsSearchFilterCountReplica: KeyedReplica<EventsSearchFilterCountRequest, Long>

    val volunteersSearchFilterCategoriesReplica: Replica<List<Category>>

    val volunteersSearchFilterCountReplica: KeyedReplica<VolunteersSearchFilterCountRequest, Long>

    val organizersSearchFilterCategoriesReplica: Replica<List<Category>>

    val organizersSearchFilterOrganizationTypesReplica: Replica<List<OrganizationType>>

    val organizersSearchFilterCountReplica: KeyedReplica<OrganizersSearchFilterCountRequest, Long>

    val vacanciesSearchFilterCategoriesReplica: Replica<List<Category>>

    val vacanciesSearchFilterCountReplica: KeyedReplica<VacanciesSearchFilterCountRequest, Long>

    /**
     * Suspends, so it must be called from a coroutine; it returns one VacancyRequirements per
     * title.
     */
    suspend fun getVacancyRequirement(title: String): VacancyRequirements

}
