/*
 * Parameters for opening a date chooser: title string resource, optional min and max dates, and
 * result key.
 */
package ru.melrero.date_chooser

import androidx.annotation.StringRes
import java.time.LocalDate

data class DateChooserRequest(
    @StringRes val title: Int,
    val minDate: LocalDate? = null,
    val maxDate: LocalDate? = null,
    val resultKey: String,
)
