/*
 * Captures SearchFiltersRepository as a Kodein TypeReference for runtime lookup.
 */
package ru.melrero.main.search.organizers.filter

import org.kodein.di.TypeReference

import ru.melrero.api.search.SearchFiltersRepository

class SearchFiltersRepositoryTypeReference : TypeReference<SearchFiltersRepository>()
