/*
 * Maps each currency to its symbol; both dollars give "$", so symbols don't tell them apart.
 */
package common.library.core.finance

import common.library.core.format.Formatter

object CurrencySymbolFormatter: Formatter<Currency> {
    override fun format(data: Currency): String = when (data) {
        Currency.RussianRuble -> "₽"
        Currency.CanadianDollar -> "$"
        Currency.USDollar -> "$"
    }
}
