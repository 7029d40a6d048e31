/*
 * Wraps a single flag saying whether permission is granted for a search-location request.
 */
package ru.melrero.api.search

data class SearchLocationRequest(
    val isPermissionGranted: Boolean
)
