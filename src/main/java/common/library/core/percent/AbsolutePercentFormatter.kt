/*
 * Provides three ways to render an AbsolutePercent, each a private subclass that holds a
 * NumberFormat and hands off to PercentFormat; the private constructor limits instances to the
 * companion factories, which each ask PercentFormat for a NumberFormat for the locale.
 */
package common.library.core.percent

import common.library.core.format.Formatter

import java.text.NumberFormat
import java.util.Locale

/**
 * Formatter for absolute percent
 */
abstract class AbsolutePercentFormatter private constructor(val valueFormat: NumberFormat): Formatter<AbsolutePercent> {

    companion object {

        /**
         * Default percent formatter
         */
        fun defaultValueFormatter(locale: Locale = Locale.getDefault()): NumberFormat {
            // Public so callers can get the same kind of NumberFormat that the factories pass to
            // every subclass.
            return PercentFormat.defaultValueFormatter(locale)
        }

        /**
         * Full percent formatter
         */
        fun full(locale: Locale = Locale.getDefault()): AbsolutePercentFormatter = Full(defaultValueFormatter(locale))

        /**
         * Value percent formatter
         */
        fun value(locale: Locale = Locale.getDefault()): AbsolutePercentFormatter = Value(defaultValueFormatter(locale))

        /**
         * Fraction percent formatter
         */
        fun fraction(locale: Locale = Locale.getDefault()): AbsolutePercentFormatter = Fraction(defaultValueFormatter(locale))

    }

    private class Full(valueFormat: NumberFormat): AbsolutePercentFormatter(valueFormat) {

        /**
         * Passes the raw 0 to 100 value; the text around it is decided by
         * PercentFormat.formatFull.
         */
        override fun format(data: AbsolutePercent): String = PercentFormat.formatFull(valueFormat, data.value)

    }

    private class Value(valueFormat: NumberFormat): AbsolutePercentFormatter(valueFormat) {

        override fun format(data: AbsolutePercent): String = PercentFormat.formatValue(valueFormat, data.value)

    }

    private class Fraction(valueFormat: NumberFormat): AbsolutePercentFormatter(valueFormat) {

        /**
         * Unlike Full and Value, passes the fraction, so 25 percent is handed over as 0.25.
         */
        override fun format(data: AbsolutePercent): String = PercentFormat.formatFraction(valueFormat, data.fraction)

    }

}
