/*
 * Builds a state updater that sets the event start on Input states.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.LocalDateTime

internal fun eventStartSecondSender(
    start: LocalDateTime,
): (Any?) -> Any? = {
    if (it is AddVariantState.Input) {
        val date = it.eventPeriod?.first?.toLocalDate()
        // The date comes from the event period's start, and only the time of day is taken from
        // start.
        it.inputEventStart(LocalDateTime.of(date, start.toLocalTime()))
    } else {
        it
    }
}
