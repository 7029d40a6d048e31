/*
 * Sets an Input state's event end from eventPeriod's end date plus endTime's clock time; any other
 * state passes through unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.LocalDateTime

internal fun AddVariantState?.applyEventEndOfPeriod(endTime: LocalDateTime): Any? {
    return when (this) {
        is AddVariantState.Input -> {
            // LocalDateTime.of throws when eventPeriod or its second is null, so a period must
            // already be chosen.
            inputEventEnd(LocalDateTime.of(eventPeriod?.second?.toLocalDate(), endTime.toLocalTime()))
        }
        else -> {
            this
        }
    }
}
