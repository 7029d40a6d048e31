/*
 * Builds a shorter second day-time list for a Choice state, sized from the fragment's current
 * index.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class TakeEventDaysTime(private val fragment: AddEventFragment) {
    operator fun invoke(state: AddEventState) = if (state is Choice) {
        // The full list goes first; the second holds its first currentIndex + 7 entries, so index
        // 2 keeps up to 9, fewer if the list is shorter.
        state.inputEventDaysTime(
            state.eventDaysTime,
            state.eventDaysTime.take(fragment.currentIndex + 7)
        )
    } else state
}
