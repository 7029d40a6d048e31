/*
 * Bundles the number, date, time, duration and size formatters used for one locale.
 */
package common.library.core.locale_context

import java.text.NumberFormat

interface LocaleContext {
    val numberFormat: NumberFormat

    val dateFormat: DateFormat

    val timeFormat: TimeFormat

    val durationFormat: DurationFormat

    val informationSizeFormat: InformationSizeFormat
}
