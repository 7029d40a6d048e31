/*
 * Holds a two-digit year from 0 to 99. Instances come only from the companion factories, which
 * reject values outside RANGE. Instances order by value, and toYear expands one back to a full
 * year within the century of a given current year.
 */
package common.library.core.time

import java.io.Serializable
import java.time.Year
import java.time.format.DateTimeParseException
import java.time.temporal.ValueRange
import kotlin.math.absoluteValue

class CompactYear private constructor(
    val value: Int
) : Comparable<CompactYear>, Serializable {

    companion object {

        const val MIN_VALUE = 0
        const val MAX_VALUE = 99

        @JvmStatic
        val RANGE: ValueRange = ValueRange.of(MIN_VALUE.toLong(), MAX_VALUE.toLong())

        @JvmStatic
        fun of(value: Int): CompactYear {
            RANGE.checkValidValue(value.toLong(), null)
            return CompactYear(value)
        }

        @JvmStatic
        fun fromYear(value: Year) = of(value.value.rem(100).absoluteValue)

        /**
         * Text that is not an integer throws DateTimeParseException. "150" parses, but of then
         * rejects it.
         */
        @JvmStatic
        fun parse(value: String): CompactYear =
            (value.toIntOrNull() ?: throw DateTimeParseException("Invalid CompactYear format", value, 0)).let(::of)
    }

    override fun compareTo(other: CompactYear): Int = value compareTo other.value

    fun toYear(currentYear: Year): Year = currentYear.adjustDecade(value)
}
