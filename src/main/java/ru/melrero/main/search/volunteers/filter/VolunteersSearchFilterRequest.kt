/*
 * Pairs a result key string with a volunteers search filter as one value.
 */
package ru.melrero.main.search.volunteers.filter

data class VolunteersSearchFilterRequest(
    val resultKey: String,
    val filter: VolunteersSearchFilter
)
