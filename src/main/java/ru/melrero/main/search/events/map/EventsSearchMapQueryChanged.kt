/*
 * On a query text change, sends the "map_search" metric, hides the bottom sheet, and passes the
 * text to the view model.
 */
package ru.melrero.main.search.events.map

import common.library.android.widget.TextChangedEvent
import common.library.android.widget.gone

private suspend fun EventsSearchMapFragment.notifyQueryChanged(event: TextChangedEvent) {
    metricManager.sendSimpleEvent("map_search")

    binding.bottomSheetContent.root.gone()
    viewModel.onQueryChanged(event.text.toString())
}
