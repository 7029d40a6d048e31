/*
 * Contract for formatting a date-time value into several localized text layouts, from a full
 * compact date down to single fields.
 */
package common.library.core.locale_context

import java.time.temporal.TemporalAccessor

interface DateFormat {
    fun fullCompact(target: TemporalAccessor): String

    fun dayAndMonthCompact(target: TemporalAccessor): String

    fun dayOfWeek(target: TemporalAccessor): String

    fun dayOfMonth(target: TemporalAccessor): String

    fun yearAndMonth(target: TemporalAccessor): String
}
