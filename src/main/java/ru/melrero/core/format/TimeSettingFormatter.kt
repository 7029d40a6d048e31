/*
 * Formats a time setting as its date, then a comma and no-break space, then the start and end
 * times joined by the given separator.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.LocalDate
import ru.melrero.domain.vacancy.TimeSetting

class TimeSettingFormatter(
    private val dateFormatter: Formatter<in LocalDate>,
    private val separator: String,
) : Formatter<TimeSetting> {

    override fun format(data: TimeSetting): String {
        return dateFormatter.format(data.date) + ",\u00A0" + data.fromTime + separator + data.toTime
    }

}
