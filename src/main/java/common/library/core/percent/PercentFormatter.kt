/*
 * Chooses how a Percent is rendered. Three private variants hold a NumberFormat in `valueFormat`
 * and differ only in which PercentFormat function they call and whether they pass `value` or
 * `fraction`. Callers reach them only through the companion factories. Each factory builds a new
 * NumberFormat for the locale with at most two fraction digits, so separate formatters do not
 * share an instance.
 */
package common.library.core.percent

import common.library.core.format.Formatter
import java.text.NumberFormat
import java.util.Locale

/**
 ******************************************************************************
 * Представляет форматировщика значения процента для отображения.
 *
 * @property valueFormat Форматировщик значения.
 *
 ******************************************************************************
 */

/* CLASS BLOCK */

public sealed class PercentFormatter(
    public val valueFormat: NumberFormat
) : Formatter<Percent> {

    /**
     * Конкретная реализация форматировщика процента.
     */
    private class Full(
        valueFormat: NumberFormat
    ) : PercentFormatter(
        valueFormat = valueFormat
    ) {
        /**
         * In Locale.US, 12.5 prints as "12.5" followed by a non-breaking space and "%". A stored
         * 50.0 prints as "50" because no trailing fraction zeros are shown.
         */
        override fun format(data: Percent): String {
            return PercentFormat.formatFull(
                numberFormat = valueFormat,
                target = data.value
            )
        }
    }

    /**
     * Конкретная реализация форматировщика процента.
     */
    private class Value(
        valueFormat: NumberFormat
    ) : PercentFormatter(
        valueFormat = valueFormat
    ) {
        /**
         * This prints the number alone with no percent sign, so 12.5 gives "12.5" in Locale.US.
         */
        override fun format(data: Percent): String {
            return PercentFormat.formatValue(
                numberFormat = valueFormat,
                target = data.value
            )
        }
    }

    /**
     * Конкретная реализация форматировщика процента.
     */
    private class Fraction(
        valueFormat: NumberFormat
    ) : PercentFormatter(
        valueFormat = valueFormat
    ) {
        /**
         * This passes `data.fraction` rather than `data.value`, so 12.345 becomes 0.12345 and,
         * capped at two fraction digits, prints as "0.12" in Locale.US.
         */
        override fun format(data: Percent): String {
            return PercentFormat.formatFraction(
                numberFormat = valueFormat,
                target = data.fraction
            )
        }
    }

    /**
     * Набор статических объектов.
     */
    public companion object {
        /**
         * Получает форматировщик числовых значений по умолчанию для случая, когда
         * не был получен свой нужный форматировщик.
         */
        public fun defaultValueFormatter(
            locale: Locale = Locale.getDefault()
        ): NumberFormat {
            // All three factories call this, so every variant gets the same two-digit cap, and
            // changing it here changes all of them.
            return PercentFormat.defaultValueFormatter(
                locale = locale
            )
        }

        /**
         * Полное форматирование отображения процента.
         */
        public fun full(
            locale: Locale = Locale.getDefault()
        ): PercentFormatter = Full(
            valueFormat = defaultValueFormatter(
                locale = locale
            )
        )

        /**
         * Форматирование только числового значения.
         */
        public fun value(
            locale: Locale = Locale.getDefault()
        ): PercentFormatter = Value(
            valueFormat = defaultValueFormatter(
                locale = locale
            )
        )

        /**
         * Форматирования значение в долях единицы.
         */
        public fun fraction(
            locale: Locale = Locale.getDefault()
        ): PercentFormatter = Fraction(
            valueFormat = defaultValueFormatter(
                locale = locale
            )
        )
    }
}
