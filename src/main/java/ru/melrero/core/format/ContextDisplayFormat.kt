/*
 * Builds the display formatters for dates, date ranges, relative post times, numbers and counters,
 * and exposes them through the DisplayFormat interface. Most pattern-based formatters come from
 * context.dateTimeByPattern, so their output follows the FormatContext. The anonymous formatters
 * instead call DateTimeFormatter.ofPattern, DecimalFormat and ZonedDateTime.now directly, so they
 * depend on the JVM default locale and zone. The range and date-time formatters are composed from
 * the smaller date and time formatters declared further down.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import common.library.core.lazyGet
import java.text.DecimalFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.ranges.ClosedRange
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.vacancy.TimeSetting

class ContextDisplayFormat(
    val context: FormatContext
) : DisplayFormat {

    /**
     * Joins a zoned range through CloseRangeDateTimeZonedFormatter with a spaced hyphen; the date
     * and time parts come from dateZonedFormatter and timeZonedFormatter below.
     */
    private val dateAndTimeZonedIntervalFormatter by lazyGet {
        CloseRangeDateTimeZonedFormatter(
            dateZonedFormatter,
            timeZonedFormatter,
            " - ",
        )
    }

    private val dateAndTimeIntervalFormatter by lazyGet {
        CloseRangeDateTimeFormatter(
            dateFormatter,
            timeFormatter,
            " - ",
        )
    }

    /**
     * Uses the same parts as dateAndTimeIntervalFormatter but hands them to the short range
     * formatter, joined with a spaced em dash instead of a hyphen.
     */
    private val dateAndTimeIntervalShortFormatter by lazyGet {
        CloseRangeDateTimeShortFormatter(
            dateFormatter,
            timeFormatter,
            " — ",
        )
    }

    /**
     * Shows only the start and end clock times, so a range spanning several days prints no dates;
     * the pattern comes from ofPattern, not from context.
     */
    private val timeRangeFormatter by lazyGet {
        object : Formatter<ClosedRange<ZonedDateTime>> {
            private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
            override fun format(value: ClosedRange<ZonedDateTime>): String {
                return "${value.start.format(timeFormatter)} — ${
                    value.endInclusive.format(
                        timeFormatter
                    )
                }"
            }

        }
    }

    private val customDateFormatter by lazyGet {
        object : Formatter<ClosedRange<ZonedDateTime>> {
            private val dateMonthFormatter = DateTimeFormatter.ofPattern("d\u00A0MMMM")
            private val dateMonthYearFormatter = DateTimeFormatter.ofPattern("d\u00A0MMMM\u00A0yyyy")

            override fun format(data: ClosedRange<ZonedDateTime>): String {
                val start = data.start
                val end = data.endInclusive

                // Shows one date when start and end fall on the same day and two otherwise. The
                // year appears only when the years differ or the range lies outside the current
                // year, so a range within the current year prints day and month at each end.
                return if (start.year == end.year) {
                    // dayOfYear alone identifies the day here because the years already match.
                    if (start.dayOfYear == end.dayOfYear) {
                        // Same day
                        if (ZonedDateTime.now().year == start.year) {
                            // The current year is read in the system default zone, not in the zone
                            // of start.
                            dateMonthFormatter.format(start)
                        } else {
                            dateMonthYearFormatter.format(start)
                        }
                    } else {
                        // Different days within the same year
                        if (ZonedDateTime.now().year == start.year) {
                            "${dateMonthFormatter.format(start)} -\u00A0${dateMonthFormatter.format(end)}"
                        } else {
                            "${dateMonthYearFormatter.format(start)} -\u00A0${dateMonthYearFormatter.format(end)}"
                        }
                    }
                } else {
                    // Different years
                    "${dateMonthYearFormatter.format(start)} -\u00A0${dateMonthYearFormatter.format(end)}"
                }
            }
        }
    }

    private val postDateFormatter by lazyGet {
        object : Formatter<ZonedDateTime> {
            override fun format(data: ZonedDateTime): String {
                val date = data
                val currentDate = ZonedDateTime.now()

                return when {
                    // Each branch recomputes the span from date to now. A date later than now
                    // gives a negative span and lands in this first branch.
                    Duration.between(date, currentDate).toMinutes() < 5 -> "только что"

                    // Covers five to 59 minutes ago on the same calendar date, each date taken in
                    // its own zone; for example, 23 minutes prints 23 followed by
                    // getMinuteWord(23).
                    Duration.between(date, currentDate).toMinutes() < 60 && date.toLocalDate() == currentDate.toLocalDate() ->
                        "${Duration.between(date, currentDate).toMinutes()} ${getMinuteWord(Duration.between(date, currentDate).toMinutes())} назад"

                    // Only spans of 60 minutes or more reach this branch, so the hour count here
                    // is 1 to 4.
                    Duration.between(date, currentDate).toHours() < 5 && date.toLocalDate() == currentDate.toLocalDate() ->
                        "${Duration.between(date, currentDate).toHours()} ${getHourWord(Duration.between(date, currentDate).toHours())} назад"

                    // Same-day posts five or more hours old show the clock time instead of a
                    // count.
                    Duration.between(date, currentDate).toHours() >= 5 && date.toLocalDate() == currentDate.toLocalDate() ->
                        "сегодня в ${
                            date.format(
                                DateTimeFormatter.ofPattern("HH:mm")
                            )
                        }"

                    // A post 20 minutes old that crosses midnight fails the same-day checks above
                    // and is caught here as yesterday.
                    date.toLocalDate().isEqual(currentDate.minusDays(1).toLocalDate()) ->
                        "вчера в ${date.format(DateTimeFormatter.ofPattern("HH:mm"))}"

                    // Older posts from the current year get day, short month and time; posts from
                    // other years drop the time and add the year.
                    date.year == currentDate.year ->
                        "${formatDateWithShortMonths(date)} в ${
                            date.format(
                                DateTimeFormatter.ofPattern(
                                    "HH:mm"
                                )
                            )
                        }"

                    else ->
                        "${formatDateWithShortMonths(date)} ${date.year}г"
                }
            }

            // Day of month with a short month name, e.g. "5 янв"
            fun formatDateWithShortMonths(dateTime: ZonedDateTime): String {
                // Indexed by monthValue - 1 because monthValue runs 1 to 12; the names are fixed
                // here and do not follow any locale.
                val shortMonths =
                    listOf(
                        "янв",
                        "фев",
                        "мар",
                        "апр",
                        "май",
                        "июн",
                        "июл",
                        "авг",
                        "сен",
                        "окт",
                        "ноя",
                        "дек"
                    )

                val day = dateTime.dayOfMonth
                val month = shortMonths[dateTime.monthValue - 1]

                return "$day $month"
            }

            /**
             * Picks the Russian noun form. Values ending in 11 to 14 take the many form; otherwise
             * a last digit of 1 takes the singular and 2 to 4 the few form, e.g. 21 gives минуту,
             * 12 gives минут and 23 gives минуты.
             */
            fun getMinuteWord(minute: Long): String {
                return when {
                    minute % 100 in 11..14 -> "минут"
                    minute % 10 == 1L -> "минуту"
                    minute % 10 in 2..4 -> "минуты"
                    else -> "минут"
                }
            }

            /**
             * Uses the same rule for hours, e.g. 1 gives час, 3 gives часа and 11 gives часов.
             */
            fun getHourWord(hours: Long): String {
                return when {
                    hours % 100 in 11..14 -> "часов"
                    hours % 10 == 1L -> "час"
                    hours % 10 in 2..4 -> "часа"
                    else -> "часов"
                }
            }
        }
    }

    /**
     * Prints relative day words for today and yesterday, otherwise the full zoned date, each
     * followed by the time; see DateAndTimeFormatter.
     */
    private val dateAndTimeFormatter: Formatter<ZonedDateTime> by lazyGet {
        DateAndTimeFormatter(
            dateZonedFormatter,
            timeZonedFormatter
        )
    }

    /**
     * Shares its pattern with dateFormatter but takes ZonedDateTime instead of LocalDateTime.
     */
    private val dateZonedFormatter: Formatter<ZonedDateTime> by lazyGet {
        context.dateTimeByPattern("d MMMM yyyy")
    }
    /**
     * The dd patterns pad the day to two digits, e.g. day 5 prints as 05, unlike the d patterns.
     */
    private val localDateWithoutYearFormatter: Formatter<LocalDate> by lazyGet {
        context.dateTimeByPattern("dd MMMM")
    }
    private val dateFormatter: Formatter<LocalDateTime> by lazyGet {
        context.dateTimeByPattern("d MMMM yyyy")
    }
    private val localDateMonthFormatter: Formatter<LocalDate> by lazyGet {
        context.dateTimeByPattern("dd MMMM yyyy")
    }
    private val localDateMonthFormatterDotted: Formatter<LocalDate> by lazyGet {
        context.dateTimeByPattern("dd.MM")
    }

    private val localDateMonthYearFormatterDotted: Formatter<LocalDate> by lazyGet {
        context.dateTimeByPattern("dd.MM.yyyy")
    }

    private val timeZonedFormatter: Formatter<ZonedDateTime> by lazyGet {
        context.dateTimeByPattern("HH:mm")
    }
    private val timeFormatter: Formatter<LocalDateTime> by lazyGet {
        context.dateTimeByPattern("HH:mm")
    }
    /**
     * These four are plain initializers rather than lazyGet delegates, so they are built in the
     * constructor and the timer pattern is requested from context as soon as the object is
     * created.
     */
    private val taskNumberFormatter: Formatter<TaskId> = TaskNumberFormatter()
    private val timerFormatter = TimerFormatter(context.dateTimeByPattern("HH\u0447 mm\u043c\u0438\u043d"))
    private val counterFormatter = CounterFormatter()
    private val ratingFormatter = RatingFormatter()

    private val numberFormatter by lazyGet {
        object : Formatter<Int> {
            override fun format(data: Int): String {
                // Creates a new DecimalFormat on each call. Where the locale groups with commas,
                // the replacement turns them into spaces, e.g. 1234567 becomes 1 234 567.
                val formatter = DecimalFormat("#,###")
                formatter.groupingSize = 3
                formatter.isGroupingUsed = true
                val formattedNumber = formatter.format(data)
                return formattedNumber.replace(',', ' ')
            }
        }
    }

    private val numberFloatFormatter by lazyGet {
        object : Formatter<Float> {
            override fun format(data: Float): String {
                val formatter = DecimalFormat("#,###")
                formatter.groupingSize = 3
                formatter.isGroupingUsed = true
                // The integer part is truncated and grouped, and the fraction is copied from the
                // float's own text, e.g. 12345.5 gives 12 345 plus .5; whole values add nothing.
                val formattedNumber = formatter.format(data.toInt())
                val fractalPart = if (data % 1 == 0f) "" else ".${data.toString().split(".")[1]}"
                return formattedNumber.replace(',', ' ') + fractalPart
            }
        }
    }

    private val timeSettingFormatter by lazyGet {
        // Formats both ends of a time setting with the zero-padded day, month and year formatter,
        // joined by a spaced hyphen.
        TimeSettingFormatter(
            dateFormatter = localDateMonthFormatter,
            separator = " - "
        )
    }

    override fun dateAndTimeZonedIntervalFormatter(): Formatter<ClosedRange<ZonedDateTime>> =
        dateAndTimeZonedIntervalFormatter

    override fun dateAndTimeIntervalFormatter(): Formatter<ClosedRange<LocalDateTime>> =
        dateAndTimeIntervalFormatter

    override fun dateAndTimeIntervalShortFormatter(): Formatter<ClosedRange<LocalDateTime>> =
        dateAndTimeIntervalShortFormatter

    override fun timeRangeFormatter(): Formatter<ClosedRange<ZonedDateTime>> =
        timeRangeFormatter

    override fun customDateFormatter() = customDateFormatter

    override fun postDateFormatter() = postDateFormatter

    override fun dateAndTimeFormatter(): Formatter<ZonedDateTime> = dateAndTimeFormatter

    override fun dayAndMonthFormatterDotted(): Formatter<LocalDate> = localDateMonthFormatterDotted

    override fun dateZonedFormatter(): Formatter<ZonedDateTime> = dateZonedFormatter
    override fun dateFormatter(): Formatter<LocalDateTime> = dateFormatter

    override fun taskNumberFormatter(): Formatter<TaskId> = taskNumberFormatter
    /**
     * Backed by TimerFormatter, built with its pattern from context.
     */
    override fun secondsToHoursFormatter(): Formatter<Long> = timerFormatter
    override fun counterFormatter(): Formatter<Int> = counterFormatter
    override fun ratingFormatter(): Formatter<Float> = ratingFormatter
    override fun numberFormatter(): Formatter<Int> = numberFormatter
    override fun numberFloatFormatter(): Formatter<Float> = numberFloatFormatter
    override fun timeSettingFormatter(): Formatter<TimeSetting> = timeSettingFormatter
    /**
     * Returns the zero-padded day with the month and no year.
     */
    override fun dayAndMonthFormatter(): Formatter<LocalDate> {
        return localDateWithoutYearFormatter
    }

    override fun dayMonthYearFormatterDotted(): Formatter<LocalDate> {
        return localDateMonthYearFormatterDotted
    }
}
