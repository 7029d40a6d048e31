/*
 * Changes only the time of day of the event start in a Choice state; other states pass through
 * unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDateTime

import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class SetEventStartTime(private val start: LocalDateTime) {
    operator fun invoke(state: AddEventState) = if (state is Choice) {
        val localDate = state.eventPeriod.first?.toLocalDate()
        // The date stays that of eventPeriod.first; start gives only the clock time, so day D
        // 08:00 with start 10:45 becomes day D 10:45.
        state.inputEventStart(LocalDateTime.of(localDate, start.toLocalTime()))
    } else state
}
