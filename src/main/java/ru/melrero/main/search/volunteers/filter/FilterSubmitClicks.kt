/*
 * On each click of the submit button, reads the current filter and logs a city-selected event to
 * both analytics managers if that filter has a location, then asks the view model to submit.
 */
package ru.melrero.main.search.volunteers.filter

import common.library.android.widget.onClick
internal suspend fun VolunteersSearchFilterFragment.collectFilterSubmitClicks() {
    binding.filterSubmit.onClick
        .collect {
            val filter = viewModel.filterState.value
            // A null filter and a filter without a location both skip the events, but the submit
            // call below still runs.
            if (filter != null && filter.location != null) {
                firebaseAnalyticManager.sendSimpleEvent("organizers_filters_search_city_selected")
                metricManager.sendSimpleEvent("organizers_filters_search_city_selected")
            }
            viewModel.onSubmitClick()
        }
}
