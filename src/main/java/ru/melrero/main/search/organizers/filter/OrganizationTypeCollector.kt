/*
 * Sends each organization-type click from the fragment's adapter to the view model until
 * collection stops.
 */
package ru.melrero.main.search.organizers.filter

internal class OrganizationTypeCollector(private val fragment: OrganizersSearchFilterFragment) {

    suspend fun collect() {
        // The view model is read once, before collection starts.
        val model = fragment.viewModel
        fragment.adapter.onOrganizationTypeClick.collect {
            model.onOrganizationTypeClick(it)
        }
    }
}
