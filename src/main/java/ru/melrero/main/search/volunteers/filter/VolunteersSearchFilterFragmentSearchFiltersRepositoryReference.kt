/*
 * Subclasses Kodein's TypeReference so the SearchFiltersRepository type argument survives erasure
 * as a binding token.
 */
package ru.melrero.main.search.volunteers.filter

import org.kodein.di.TypeReference

import ru.melrero.api.search.SearchFiltersRepository

class VolunteersSearchFilterFragmentSearchFiltersRepositoryReference: TypeReference<SearchFiltersRepository>()
