/*
 * Wraps an OrganizersSearchQuery; SearchFiltersRepository keys its organizers count replica by
 * this type.
 */
package ru.melrero.api.search

data class OrganizersSearchFilterCountRequest(
    val query: OrganizersSearchQuery
)
