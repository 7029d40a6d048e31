/*
 * Collects one-shot UI effects from the view model and turns each into a view or navigation
 * action. Those actions move the map camera to a resolved location, go back to the list, open one
 * event or a set of events, or show a message. collect suspends until the flow completes or the
 * caller is cancelled, so this must run in its own coroutine.
 */
package ru.melrero.main.search.events.map

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import common.library.android.inputMethodManager
import common.library.android.widget.gone
import common.library.android.widget.visible
import ru.melrero.R
import ru.melrero.main.event.EventFragment

internal suspend fun EventsSearchMapFragment.collectUiEffects() {
    viewModel.uiEffectsFlow.collect { effect ->
        when(effect) {
            is EventsSearchMapViewModel.UiEffect.HandleResolvedLocation -> {
                // Swaps the progress indicator back to the location button; ShowMessage does the
                // same, so both success and message paths end the loading state.
                binding.locationProgress.gone()
                binding.location.visible()

                // Close wins: if both flags are true, the camera zooms to 15. shouldCameraMove
                // alone zooms to 10, and with neither flag the camera stays still. Both moves use
                // zero azimuth and tilt and a one-second linear animation.
                if (effect.shouldCameraMoveClose) {
                    mapView?.map?.move(
                        CameraPosition(Point(
                            effect.location.coordinates.latitude,
                            effect.location.coordinates.longitude),
                            15f, 0f, 0f),
                        Animation(Animation.Type.LINEAR, 1f), {}
                    )
                } else if (effect.shouldCameraMove) {
                    mapView?.map?.move(
                        CameraPosition(Point(
                            effect.location.coordinates.latitude,
                            effect.location.coordinates.longitude),
                            10f, 0f, 0f),
                        Animation(Animation.Type.LINEAR, 1f), {}
                    )
                }
            }
            EventsSearchMapViewModel.UiEffect.NavigateBackToList -> {
                metricManager.sendSimpleEvent("switch_from_map_events_to_search")

                // Dismisses the soft keyboard tied to the query field before the back navigation.
                context?.inputMethodManager?.hideSoftInputFromWindow(binding.query.windowToken, 0)
                binding.bottomSheetContent.root.gone()
                findNavController().navigateUp()
            }
            is EventsSearchMapViewModel.UiEffect.NavigateToEvent -> {
                // The clustered placemarks are cleared before leaving for the event screen.
                clusterizedCollection?.clear()

                EventFragment.navigate(findNavController(), bundler).toEvent(
                    R.id.main__events_search_map_to_main__event,
                    effect.eventId
                )
            }
            is EventsSearchMapViewModel.UiEffect.NavigateToMultipleEvents -> {
                // The ids go into the bundle as an array under the key "EventId", so the
                // destination must read them with that exact key.
                findNavController().navigate(
                    R.id.main__events_search_map_to_multipleEventsFragment,
                    bundleOf(Pair("EventId", effect.eventIds.toTypedArray()))
                )
            }
            is EventsSearchMapViewModel.UiEffect.ShowMessage -> {
                messageDisplay.showMessage(effect.message)
                binding.locationProgress.gone()
                binding.location.visible()
            }
        }
    }
}
