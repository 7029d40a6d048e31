/*
 * Holds the starting search request plus flags for location permission, entry point and
 * navigation.
 */
package ru.melrero.main.search

data class SearchInitialParams(
    val request: SearchRequest,
    val shouldAskLocationPermission: Boolean,
    val isFromHomeFragmentSearch: Boolean,
    val isFromHomeFragmentBannerFirst: Boolean,
    val shouldNavigateToEventsMap: Boolean,
    val shouldNavigateToVolunteersSearch: Boolean
)
