/*
 * Plain state record for CheckIn: time period, timer flag and registered seconds.
 */
package ru.melrero.domain

import java.time.ZonedDateTime

import kotlin.ranges.ClosedRange

data class CheckInData(
        val period: ClosedRange<ZonedDateTime>,
        val isTimerActive: Boolean,
        val registeredTimeSeconds: Long
)
