package ru.melrero.main.search.events.filter

import org.kodein.di.TypeReference

import ru.melrero.api.search.SearchFiltersRepository

/**
 * Subclassing TypeReference keeps the SearchFiltersRepository type visible to Kodein at runtime.
 */
class SearchFiltersRepositoryTypeReference : TypeReference<SearchFiltersRepository>()
