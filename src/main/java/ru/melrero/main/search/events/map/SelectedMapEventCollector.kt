/*
 * Drives the selected-event bottom sheet from each loadable event state. It picks one of three
 * outcomes: hidden, shimmer, or bound content. The fragment's current displaying state decides
 * which one applies.
 */
package ru.melrero.main.search.events.map

import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.search.MapEventData
import ru.melrero.core.setShimmerAnimated

class SelectedMapEventCollector(private val fragment: EventsSearchMapFragment) :
    FlowCollector<LoadableUiState<MapEventData>> {

    override suspend fun emit(state: LoadableUiState<MapEventData>) {
        val selectedPoint = fragment.getCurrentDisplayingState()?.selectedPoint
        // With no selected point or no map location, the sheet is hidden and the shimmer stopped,
        // whatever the state holds.
        if (selectedPoint?.mapLocation == null) {
            fragment.binding.apply {
                bottomSheetContent.root.gone()
                bottomSheetShimmer.root.gone()
                bottomSheetShimmer.root.setShimmerAnimated(false)
            }

            return
        }

        // Show shimmer while the first load is running or while there is no data yet.
        if (state.initialLoading || state.data == null) {
            fragment.binding.apply {
                bottomSheetContent.root.invisible()
                bottomSheetShimmer.root.visible()
                bottomSheetShimmer.root.setShimmerAnimated(true)
            }
        }

        // If data exists but holds no event, nothing below runs, so any shimmer shown above stays
        // visible.
        state.data?.let { data ->
            data.event?.let { event ->
                if (fragment.getCurrentDisplayingState()?.eventsMapLocations?.contains(selectedPoint.mapLocation) == true) {
                    fragment.bindBottomSheetEvent(event, selectedPoint)
                } else {
                    fragment.binding.apply {
                        bottomSheetContent.root.gone()
                        bottomSheetShimmer.root.gone()
                        bottomSheetShimmer.root.setShimmerAnimated(false)
                    }
                }
            }
        }
    }
}
