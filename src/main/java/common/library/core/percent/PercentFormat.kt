package common.library.core.percent

import java.text.NumberFormat
import java.util.Locale

/**
 ******************************************************************************
 * Функции форматирования значения процента [ Число ] % .
 ******************************************************************************
 */

/* CLASS BLOCK */

public object PercentFormat {
    /* FUNCTIONS BLOCK */

    /**
     * Получает форматировщик числовых значений по умолчанию для случая, когда
     * не был получен свой нужный форматировщик.
     */
    public fun defaultValueFormatter(
        locale: Locale = Locale.getDefault()
    ): NumberFormat {
        // getInstance returns a new object, so the digit limit set below does not reach other
        // callers.
        val formatter = NumberFormat.getInstance(locale)
        // At most two decimals: 33.3333 gives "33.33". Whole numbers get none: 50 gives "50".
        formatter.maximumFractionDigits = 2
        return formatter
    }

    /**
     * Полное форматирование отображения процента.
     */
    public fun formatFull(
        numberFormat: NumberFormat,
        target: Number
    ): String {
        // The no-break space keeps "%" on the same line as the number.
        return "${numberFormat.format(target)}\u00A0%"
    }

    /**
     * Форматирование только числового значения.
     */
    public fun formatValue(
        numberFormat: NumberFormat,
        target: Number
    ): String {
        return numberFormat.format(target).toString()
    }

    /**
     * Форматирования значение в долях единицы.
     */
    public fun formatFraction(
        numberFormat: NumberFormat,
        target: Number
    ): String {
        return numberFormat.format(target).toString()
    }
}
