/*
 * Builds date-time formatters from a pattern, using the device's default locale and time zone.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import common.library.core.time.toFormatter
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

class FormatContext {

    /**
     * The zone lets zone-less values such as Instant be formatted.
     */
    fun <Data : TemporalAccessor> dateTimeByPattern(pattern: String): Formatter<Data> =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .toFormatter()


}
