/*
 * A Kodein TypeReference subclass that keys retrieval of a SearchRepository instance by its full
 * type.
 */
package ru.melrero.main.search.events.map

import org.kodein.di.TypeReference

import ru.melrero.api.search.SearchRepository

internal class SearchRepositoryType : TypeReference<SearchRepository>()
