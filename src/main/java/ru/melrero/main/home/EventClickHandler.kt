/*
 * Click listener that forwards a tapped event and its list position unchanged to the home view
 * model.
 */
package ru.melrero.main.home

import ru.melrero.domain.events.Event

/**
 * Обработчик нажатия на мероприятие
 */
internal class EventClickHandler(private val viewModel: HomeViewModel) : (Event, Int) -> Unit {

    override fun invoke(event: Event, position: Int) {
        viewModel.onEventClick(event, position)
    }
}
