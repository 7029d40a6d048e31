/*
 * Sets an Input state's event end from eventPeriod's end date plus endTime's clock time; any other
 * state passes through unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.LocalDateTime

internal fun AddVariantState?.applyEventEndOfPeriodTwo(endTime: LocalDateTime): Any? {
    return when (this) {
        is AddVariantState.Input -> {
            // The date part of endTime is ignored, and a null eventPeriod or period end makes
            // LocalDateTime.of throw.
            inputEventEnd(LocalDateTime.of(eventPeriod?.second?.toLocalDate(), endTime.toLocalTime()))
        }
        else -> {
            this
        }
    }
}
