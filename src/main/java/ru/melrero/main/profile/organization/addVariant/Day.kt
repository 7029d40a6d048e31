/*
 * Holds one listed day's title and its optional start and end times.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.LocalDateTime

data class Day(
    val title: String,
    val start: LocalDateTime?,
    val end: LocalDateTime?
)
