/*
 * Formats a card number as its raw wrapped digit string, with no grouping.
 */
package common.library.core.finance

import common.library.core.format.Formatter

object CardNumberPlainFormatter: Formatter<CardNumber> {
    override fun format(data: CardNumber): String = data.unwrap()
}
