/*
 * Loads map points for the fragment's current mode and moves the map state out of Idle once they
 * arrive. In Events mode it asks the overview API for the nearest events, passing the user's
 * coordinates as a query string. In Service mode it asks for the service map with both arguments
 * null. Each branch runs inside scope.safeLaunch, which logs failures and shows a message specific
 * to that mode. On success the content is shown, the skeleton shimmer is stopped and an init
 * transition is sent through the state agent.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point

import common.library.android.string.rString
import common.library.android.widget.isGoneVisible

import kotlinx.coroutines.CoroutineScope

import ru.melrero.R
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.setShimmerAnimated

internal class LoadEventsOnIdle(
    private val fragment: EventsMapFragment,
    private val scope: CoroutineScope
) : suspend (EventsMapState.Idle) -> Unit {
    /**
     * The Idle state passed in here is never read; each branch checks the agent's current state
     * instead when it sends.
     */
    override suspend fun invoke(state: EventsMapState.Idle) {
        when (fragment.mode) {
            EventsMapFragment.Mode.Events -> {
                scope.safeLaunch(
                    logger = fragment.logger,
                    logProvider = { "Failed to load events" },
                    onError = {
                        fragment.messageDisplay.showMessage(R.string.events_load_failed.rString)
                    }
                ) {
                    // If the user has no location or no coordinates, null is passed instead of a
                    // query string.
                    val events = fragment.api.overview().getMapNearestEvents(
                        fragment.accountManager.userLocation?.coordinates?.formatToQueryString()
                    )
                    // These views change only after the request returns; if it throws, the
                    // skeleton stays visible.
                    fragment.binding.run {
                        content.isGoneVisible = true
                        skeleton.shimmer.run {
                            isGoneVisible = false
                            setShimmerAnimated(false)
                        }
                    }
                    val location = fragment.accountManager.userLocation?.coordinates
                    // Re-initialize only when the loaded count differs or nothing is shown yet
                    if (fragment.currentProcessingState?.locations?.size != events.count || fragment.currentProcessingState?.locations?.isEmpty() == true)
                        fragment.state.agent.send { current ->
                            if (current is EventsMapState.Idle)
                                current.init(
                                    Point(
                                        location?.latitude ?: fragment.defaultInitLocation.latitude,
                                        location?.longitude ?: fragment.defaultInitLocation.longitude
                                    ),
                                    events.items.features
                                )
                            else current
                        }
                }
            }
            EventsMapFragment.Mode.Service -> {
                scope.safeLaunch(
                    logger = fragment.logger,
                    logProvider = { "Failed to load services" },
                    onError = {
                        fragment.messageDisplay.showMessage(R.string.events_services_load_failed.rString)
                    }
                ) {
                    val centers = fragment.api.dobroCenter().getServiceMap(null, null)
                    fragment.binding.run {
                        content.isGoneVisible = true
                        skeleton.shimmer.run {
                            isGoneVisible = false
                            setShimmerAnimated(false)
                        }
                    }
                    val location = fragment.accountManager.userLocation?.coordinates
                    // Re-initialize only when the loaded count differs or nothing is shown yet
                    if (fragment.currentProcessingState?.locations?.size != centers.count || fragment.currentProcessingState?.locations?.isEmpty() == true)
                        fragment.state.agent.send { current ->
                            if (current is EventsMapState.Idle)
                                current.init(
                                    Point(
                                        location?.latitude ?: fragment.defaultInitLocation.latitude,
                                        location?.longitude ?: fragment.defaultInitLocation.longitude
                                    ),
                                    centers.items.features
                                )
                            else current
                        }
                }
            }
        }
    }
}
