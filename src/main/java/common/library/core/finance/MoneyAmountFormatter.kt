package common.library.core.finance

import common.library.core.format.Formatter

import java.text.NumberFormat
import java.util.Locale

/**
 * Money amount version of a [NumberFormat]
 *
 * Formats a monetary value without currency sign
 *
 * @param amountFormatter responsible for money amount formatting
 * */
class MoneyAmountFormatter(
    private val amountFormatter: NumberFormat,
): Formatter<Money> {
    companion object {
        /**
         * Default money amount formatter without currency sign.
         * Based on [defaultAmountFormatter]
         * */
        fun default(
            locale: Locale = Locale.getDefault(),
        ): MoneyAmountFormatter = MoneyAmountFormatter(
            amountFormatter = defaultAmountFormatter(locale = locale),
        )
    }

    /**
     * Only the amount is formatted and the currency is dropped, so 5 rubles and 5 dollars print
     * the same.
     */
    override fun format(data: Money): String = amountFormatter.format(data.amount)
}
