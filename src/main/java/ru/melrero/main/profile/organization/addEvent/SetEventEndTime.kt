/*
 * Changes only the time of day of the event end in a Choice state; other states pass through
 * unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDateTime

import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class SetEventEndTime(private val end: LocalDateTime) {
    operator fun invoke(state: AddEventState) = if (state is Choice) {
        val localDate = state.eventPeriod.second?.toLocalDate()
        // The date stays that of eventPeriod.second; end gives only the clock time, so day D 12:00
        // with end 18:30 becomes day D 18:30.
        state.inputEventEnd(LocalDateTime.of(localDate, end.toLocalTime()))
    } else state
}
