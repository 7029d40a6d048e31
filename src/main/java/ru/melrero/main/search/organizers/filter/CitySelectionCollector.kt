/*
 * Turns each city-selection click from the adapter into a view model city click, ignoring the
 * emitted value.
 */
package ru.melrero.main.search.organizers.filter

internal class CitySelectionCollector(private val fragment: OrganizersSearchFilterFragment) {

    suspend fun collect() {
        fragment.adapter.onCitySelectionClick.collect {
            fragment.viewModel.onCityClick()
        }
    }
}
