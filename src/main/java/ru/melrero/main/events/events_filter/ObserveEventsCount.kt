/*
 * Pipes the view model's event count and request state into a SubmitButtonCollector built for this
 * fragment.
 */
package ru.melrero.main.events.events_filter

internal suspend fun EventsFilterFragment.observeEventsCount() {
    viewModel.eventsCountByFilterParamsWithRequestState.collect(SubmitButtonCollector(this))
}
