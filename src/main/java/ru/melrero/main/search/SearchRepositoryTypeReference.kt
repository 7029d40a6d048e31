/*
 * Subclassing TypeReference keeps the SearchRepository type available for Kodein dependency
 * lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.api.search.SearchRepository

class SearchRepositoryTypeReference : TypeReference<SearchRepository>()
