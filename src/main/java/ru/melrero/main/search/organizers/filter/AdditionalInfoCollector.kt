/*
 * Passes each additional-info click from the fragment's adapter to its view model until collection
 * stops.
 */
package ru.melrero.main.search.organizers.filter

internal class AdditionalInfoCollector(private val fragment: OrganizersSearchFilterFragment) {

    suspend fun collect() {
        // The view model is read once, so every click goes to that same instance.
        val model = fragment.viewModel
        fragment.adapter.onAdditionalInfoClick.collect {
            model.onAdditionalInfoClick(it)
        }
    }
}
