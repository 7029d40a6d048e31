/*
 * Bundles an organizers search filter with a string result key.
 */
package ru.melrero.main.search.organizers.filter

data class OrganizersSearchFilterRequest(
    val resultKey: String,
    val filter: OrganizersSearchFilter,
)
