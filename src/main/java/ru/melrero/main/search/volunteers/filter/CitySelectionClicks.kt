/*
 * Collects city selection clicks from the adapter and calls viewModel.onCityClick once for each
 * click.
 */
package ru.melrero.main.search.volunteers.filter

internal suspend fun VolunteersSearchFilterFragment.collectCitySelectionClicks() {
    adapter.onCitySelectionClick.collect {
        viewModel.onCityClick()
    }
}
