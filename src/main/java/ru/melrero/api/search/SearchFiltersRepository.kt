package ru.melrero.api.search

import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.single.Replica

import ru.melrero.domain.Category
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.Tag
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * Each search kind has its own categories replica, while counts come from keyed replicas.
 */
interface SearchFiltersRepository {

    fun getEventsSearchFilterCategoriesReplica(): Replica<List<Category>>

    fun getEventsSearchFilterTagsReplica(): Replica<List<Tag>>

    /**
     * Keyed by the request, so each distinct filter combination has its own count entry.
     */
    fun getEventsSearchFilterCountReplica(): KeyedReplica<EventsSearchFilterCountRequest, Long>

    fun getVolunteersSearchFilterCategoriesReplica(): Replica<List<Category>>

    fun getVolunteersSearchFilterCountReplica(): KeyedReplica<VolunteersSearchFilterCountRequest, Long>

    fun getOrganizersSearchFilterCategoriesReplica(): Replica<List<Category>>

    fun getOrganizersSearchFilterOrganizationTypesReplica(): Replica<List<OrganizationType>>

    fun getOrganizersSearchFilterCountReplica(): KeyedReplica<OrganizersSearchFilterCountRequest, Long>

    fun getVacanciesSearchFilterCategoriesReplica(): Replica<List<Category>>

    fun getVacanciesSearchFilterCountReplica(): KeyedReplica<VacanciesSearchFilterCountRequest, Long>

    /**
     * Suspends and returns one plain value rather than a replica.
     */
    suspend fun getVacancyRequirement(title: String): VacancyRequirements

}
