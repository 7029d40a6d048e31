/*
 * Builds a state updater that stores start and end as the event period; other states pass
 * unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.LocalDateTime

internal fun eventPeriodSender(
    start: LocalDateTime,
    end: LocalDateTime,
): (Any?) -> Any? = {
    if (it is AddVariantState.Input) {
        it.inputEventPeriod(start to end)
    } else {
        it
    }
}
