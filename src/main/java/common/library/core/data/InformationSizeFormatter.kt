/*
 * Renders an InformationSize as a number measured in one fixed unit, followed by that unit's
 * label. format asks the size for its amount in the configured unit, formats it with valueFormat,
 * and appends the label produced by unitFormat. Companion factories build formatters that differ
 * only in the unit and locale. Each uses a fresh locale number format with at most two fraction
 * digits and the compact unit labels for that locale.
 */
package common.library.core.data

import common.library.core.format.Formatter
import java.text.NumberFormat
import java.util.Locale

/**
 * The [Formatter] for [InformationSize].
 */
public class InformationSizeFormatter(
    public val unit: InformationSizeUnit,
    public val valueFormat: NumberFormat,
    unitFormat: Formatter<in InformationSizeUnit>,
) : Formatter<InformationSize> {

    /**
     * The parameter is contravariant, so it accepts formatters of any supertype of
     * InformationSizeUnit. Narrowing it to Formatter<InformationSizeUnit> is sound because the
     * formatter only ever receives units, never returns them.
     */
    @Suppress("UNCHECKED_CAST")
    public val unitFormat: Formatter<InformationSizeUnit> = unitFormat as Formatter<InformationSizeUnit>

    override fun format(data: InformationSize): String {
        // Joining with a non-breaking space keeps the number and label together when text wraps.
        // For example, an amount of 2.5 in an English locale becomes "2.5", then the non-breaking
        // space, then the compact label.
        return valueFormat.format(data.measureIn(unit)) + "\u00a0" + unitFormat.format(unit)
    }

    public companion object {

        /**
         * Returns a new NumberFormat on every call, so formatters never share one mutable
         * instance. Grouping and decimal symbols follow the locale, and values with more than two
         * fraction digits are rounded, e.g. 1.23456 becomes "1.23".
         */
        public fun defaultValueFormatter(locale: Locale = Locale.getDefault()): NumberFormat {
            return NumberFormat.getInstance(locale).apply {
                maximumFractionDigits = 2
            }
        }

        /**
         * This and the following factories differ only in the InformationSizeUnit passed.
         */
        public fun byte(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.byte,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }

        public fun kilobyte(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.kilobyte,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }

        public fun megabyte(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.megabyte,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }

        public fun bit(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.bit,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }

        public fun kilobit(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.kilobit,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }

        public fun megabit(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.megabit,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }

        public fun gigabit(locale: Locale = Locale.getDefault()): InformationSizeFormatter {
            return InformationSizeFormatter(
                InformationSizeUnit.gigabit,
                defaultValueFormatter(locale),
                InformationSizeUnitFormatter.compact(locale)
            )
        }
    }
}
