/*
 * Suspends while collecting the view model's events state into an EventsStateCollector.
 */
package ru.melrero.main.events

internal suspend fun collectEventsState(fragment: EventsFragment) {
    fragment.viewModel.eventsState.collect(EventsStateCollector(fragment))
}
