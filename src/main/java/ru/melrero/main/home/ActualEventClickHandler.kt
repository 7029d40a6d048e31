/*
 * Forwards taps on actual events from the home screen to the home view model's onActualEventClick.
 */
package ru.melrero.main.home

import ru.melrero.domain.events.Event

internal class ActualEventClickHandler(
    private val viewModel: HomeViewModel
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        viewModel.onActualEventClick(event)
    }
}
