/*
 * Lists the formatters used to display dates, date-time ranges, relative post times, task numbers,
 * counters, ratings, plain numbers and time settings; ContextDisplayFormat implements it from a
 * FormatContext. Each method returns a Formatter that callers apply through format.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlin.ranges.ClosedRange
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.vacancy.TimeSetting

interface DisplayFormat {
    fun dateAndTimeZonedIntervalFormatter(): Formatter<ClosedRange<ZonedDateTime>>
    fun dateAndTimeIntervalFormatter(): Formatter<ClosedRange<LocalDateTime>>
    fun dateAndTimeIntervalShortFormatter(): Formatter<ClosedRange<LocalDateTime>>
    fun timeRangeFormatter(): Formatter<ClosedRange<ZonedDateTime>>

    /**
     * ContextDisplayFormat prints one or two dates and adds the year only when needed.
     */
    fun customDateFormatter(): Formatter<ClosedRange<ZonedDateTime>>

    fun postDateFormatter(): Formatter<ZonedDateTime>

    fun dateAndTimeFormatter(): Formatter<ZonedDateTime>

    fun dayAndMonthFormatter(): Formatter<LocalDate>

    fun dayAndMonthFormatterDotted(): Formatter<LocalDate>

    fun dayMonthYearFormatterDotted(): Formatter<LocalDate>

    fun dateZonedFormatter(): Formatter<ZonedDateTime>
    fun dateFormatter(): Formatter<LocalDateTime>

    fun taskNumberFormatter(): Formatter<TaskId>

    /**
     * Takes a Long; ContextDisplayFormat backs it with a TimerFormatter built from a context
     * pattern.
     */
    fun secondsToHoursFormatter(): Formatter<Long>

    fun counterFormatter(): Formatter<Int>

    fun ratingFormatter(): Formatter<Float>

    fun numberFormatter(): Formatter<Int>

    fun numberFloatFormatter(): Formatter<Float>

    fun timeSettingFormatter(): Formatter<TimeSetting>
}
