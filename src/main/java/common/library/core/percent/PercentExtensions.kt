/*
 * These are shortcuts that format a Percent with a new PercentFormatter built for the given
 * locale, which defaults to the JVM default locale.
 */
package common.library.core.percent

import java.util.Locale

/* FUNCTIONS BLOCK */

/**
 * Упрощенный вариант форматирования процента.
 */
public fun Percent.formatFull(
    locale: Locale = Locale.getDefault()
): String {
    // The full layout appends a non-breaking space and a percent sign. Percent's debug string also
    // calls this function.
    return format(
        formatter = PercentFormatter.full(
            locale = locale
        )
    )
}

/**
 * Упрощенный вариант форматирования процента.
 */
public fun Percent.formatValue(
    locale: Locale = Locale.getDefault()
): String {
    return format(
        formatter = PercentFormatter.value(
            locale = locale
        )
    )
}

/**
 * Упрощенный вариант форматирования процента.
 */
public fun Percent.formatFraction(
    locale: Locale = Locale.getDefault()
): String {
    return format(
        formatter = PercentFormatter.fraction(
            locale = locale
        )
    )
}
