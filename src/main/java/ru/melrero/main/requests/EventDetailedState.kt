/*
 * Models the event detail screen as either Idle, which holds no event, or DisplayingEventDetailed,
 * which pairs an event id with the load state of its details. Idle.load begins a load, and each
 * transition returns a new copy instead of changing the state in place.
 */
package ru.melrero.main.requests

import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId

sealed class EventDetailedState {

	data class DisplayingEventDetailed(
		val eventId: EventId,
		val eventDataState: LoadDataByIdentityState<EventDetails, EventId>
	) : EventDetailedState() {

		fun refresh(): DisplayingEventDetailed {
			// Empty starts a load for eventId, Loaded refreshes and Failed retries, while any
			// other state, such as one already loading, stays unchanged.
			val state: LoadDataByIdentityState<EventDetails, EventId> = when (eventDataState) {
				is LoadDataByIdentityState.Idle.Empty -> eventDataState.load(eventId)
				is LoadDataByIdentityState.Idle.Loaded -> eventDataState.refresh()
				is LoadDataByIdentityState.Idle.Failed -> eventDataState.retry()
				else -> eventDataState
			}
			return copy(eventDataState = state)
		}

		fun updateEventDataState(
			action: (LoadDataByIdentityState<EventDetails, EventId>) -> LoadDataByIdentityState<EventDetails, EventId>
		): EventDetailedState {
			return copy(eventDataState = action(eventDataState))
		}

	}

	data object Idle : EventDetailedState() {

		fun load(eventId: EventId): EventDetailedState {
			val loading = LoadDataByIdentityState.Idle.empty<EventDetails, EventId>().load(eventId)
			return DisplayingEventDetailed(eventId, loading)
		}

	}

}
