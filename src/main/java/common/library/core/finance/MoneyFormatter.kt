/*
 * Renders money as text by joining a formatted amount with a formatted currency label. The
 * currency decides the layout. Its position puts the label before or after the amount, and its
 * divider inserts either nothing or a no-break space between them. The two injected formatters
 * produce the amount and the label text, and the default instance pairs a locale-based decimal
 * pattern with the currency-symbol formatter.
 */
package common.library.core.finance

import common.library.core.format.Formatter

import java.text.NumberFormat
import java.util.Locale

/**
 * Formatter that configure view of amount and currency
 * */
class MoneyFormatter(
    private val amountFormatter: NumberFormat,
    private val currencyFormatter: Formatter<Currency>
) : Formatter<Money> {

    override fun format(data: Money): String {
        val formatTarget = StringBuilder()
        // For example, a prefix currency with a space divider yields the label, then a no-break
        // space, then the amount.
        when (data.currency.position) {
            Currency.Position.Prefix -> {
                formatTarget.append(currencyFormatter.format(data.currency))
                formatTarget._appendCurrencyDivider(data.currency.divider)
                formatTarget.append(amountFormatter.format(data.amount))
            }
            Currency.Position.Postfix -> {
                formatTarget.append(amountFormatter.format(data.amount))
                formatTarget._appendCurrencyDivider(data.currency.divider)
                formatTarget.append(currencyFormatter.format(data.currency))
            }
        }
        return formatTarget.toString()
    }

    /**
     * Fill divider for currency label
     * */
    private fun Appendable._appendCurrencyDivider(divider: Currency.Divider): Appendable {
        return when(divider) {
            Currency.Divider.None -> this
            // The no-break space keeps the label and the amount on the same line when text wraps.
            Currency.Divider.Space -> this.append('\u00A0')
        }
    }

    companion object {
        /**
         * Default money format in current locale
         * */
        fun default(locale: Locale = Locale.getDefault()) = MoneyFormatter(defaultAmountFormatter(locale), CurrencySymbolFormatter)
    }
}
