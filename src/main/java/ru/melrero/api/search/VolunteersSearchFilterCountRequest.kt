/*
 * Wraps one volunteers search query as a filter-count request.
 */
package ru.melrero.api.search

data class VolunteersSearchFilterCountRequest(
    val query: VolunteersSearchQuery
)
