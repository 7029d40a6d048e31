/*
 * Reloads the requests adapter; the Unit argument is not used.
 */
package ru.melrero.main.requests

internal suspend fun RequestsViewerFragment.refreshAdapter(
    unit: Unit,
) {
    requestsAdapter.refresh()
}
