/*
 * Reacts to the settlement step's selector loading. Each new in-progress state triggers an
 * address-suggestion fetch for the selected coordinates, and the result or error is sent back
 * through the state agent. distinctUntilChanged stops repeated emissions of one state from
 * fetching again.
 */
package ru.melrero.main.events.events_map

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.overview.getAddressSuggestionLocationData

/**
 * Loads address suggestions for the selected coordinates while the loading by selector is in progress
 */
internal suspend infix fun ScreenState<EventsMapState>.observeLoadingBySelector(f: EventsMapFragment) = this
	.observe()
	.filterIsInstance<EventsMapState.GetSettlementProcessing>()
	.map { it.state.toOption() }
	.distinctUntilChanged()
	.filterDefined()
	.filterIsInstance<LoadDataBySelectorState.InProgress<*, *>>()
	.collect { progress ->
		try {
			// Any other selector type throws here and is reported through the failure branch, the
			// same way as a fetch error.
			val selector = progress.selector as UserGeoCoordinates
			val result = f.api.overview().getAddressSuggestionLocationData(selector.coordinates)
			agent.send { SuccessUpdateAction(result)(it) as EventsMapState }
		} catch (t: CancellationException) {
			// Cancellation ends the loading silently
		} catch (t: Throwable) {
			f.logger.warning { "Failed to do smth with selector" }
			agent.send { FailUpdateAction(t)(it) as EventsMapState }
		}
	}
