/*
 * Gives Kodein a TypeReference that keeps the SearchFiltersRepository type for lookups.
 */
package ru.melrero.main.search.vacancies.filter

import org.kodein.di.TypeReference
import ru.melrero.api.search.SearchFiltersRepository

internal class SearchFiltersRepositoryTypeReference : TypeReference<SearchFiltersRepository>() {}
