/*
 * Rebuilds a Choice state through inputEventDaysTime from its own current day lists; any other
 * state is returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

internal fun AddEventState.resetEventDaysTime(): AddEventState =
    if (this is AddEventState.Choice) {
        inputEventDaysTime(
            eventDaysTime = eventDaysTime,
            eventDaysTimeToShow = eventDaysTimeToShow
        )
    } else {
        this
    }
