/*
 * Pairs a CompactYear with a Month, ordered by year first and by month only when the years tie.
 */
package common.library.core.time

import java.io.Serializable
import java.time.Month
import java.time.Year
import java.time.YearMonth

class CompactYearMonth private constructor(
    val year: CompactYear,
    val month: Month
) : Comparable<CompactYearMonth>, Serializable {

    companion object {

        @JvmStatic
        fun of(year: CompactYear, month: Month) = CompactYearMonth(year, month)
    }

    override fun compareTo(other: CompactYearMonth): Int =
        (year compareTo other.year).takeIf { it != 0 } ?: (month compareTo other.month)

    /**
     * Uses the century of the current year, so year 99 with March in 2024 becomes 2099-03, not
     * 1999-03.
     */
    fun toYearMonth(currentYear: Year): YearMonth =
        YearMonth.of(year.toYear(currentYear).value, month)
}
