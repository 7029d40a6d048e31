/*
 * Stores dateStart and dateEnd as one pair through inputSelectingPeriod on an Input state; other
 * states, null included, return unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.LocalDateTime

internal fun AddVariantState?.applyEventPeriod(
    dateStart: LocalDateTime,
    dateEnd: LocalDateTime
): Any? {
    return when (this) {
        is AddVariantState.Input -> {
            inputSelectingPeriod(dateStart to dateEnd)
        }
        else -> {
            this
        }
    }
}
