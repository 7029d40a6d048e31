/*
 * Wraps the three AbsolutePercentFormatter styles as one-call helpers; each call builds a new
 * formatter for the given locale, which defaults to the current default locale.
 */
package common.library.core.percent

import java.util.Locale

/**
 * Format percent
 */
fun AbsolutePercent.formatFull(locale: Locale = Locale.getDefault()): String {
    return format(AbsolutePercentFormatter.full(locale))
}

/**
 * Format percent
 */
fun AbsolutePercent.formatValue(locale: Locale = Locale.getDefault()): String {
    return format(AbsolutePercentFormatter.value(locale))
}

/**
 * Format percent
 */
fun AbsolutePercent.formatFraction(locale: Locale = Locale.getDefault()): String {
    return format(AbsolutePercentFormatter.fraction(locale))
}
