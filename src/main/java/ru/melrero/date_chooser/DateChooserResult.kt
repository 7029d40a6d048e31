/*
 * Result of a date chooser; Empty stands for a result with no date chosen.
 */
package ru.melrero.date_chooser

import java.time.LocalDate

data class DateChooserResult(
    val fromDate: LocalDate?,
) {

    companion object {
        val Empty = DateChooserResult(
            fromDate = null,
        )
    }
}
