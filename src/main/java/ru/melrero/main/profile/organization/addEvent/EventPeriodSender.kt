/*
 * Holds a chosen date range and applies it to a choice state; other states are returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDateTime

internal class EventPeriodSender(
    private val first: LocalDateTime?,
    private val second: LocalDateTime?
) {

    suspend fun send(state: AddEventState): AddEventState {

        if (state !is AddEventState.Choice)
            return state

        return state.inputEventPeriod(first to second)
    }

}
