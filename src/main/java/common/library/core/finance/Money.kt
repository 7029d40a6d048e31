/*
 * Pairs a BigDecimal amount with a currency as a value, built only through the companion
 * factories. The debug string shows the amount in engineering notation followed by the currency
 * name. Formatting hands the money to the given formatter.
 */
package common.library.core.finance

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.value.core.AbstractValue

import java.math.BigDecimal
import java.util.Objects

class Money private constructor (
    val amount: BigDecimal,

    val currency: Currency,
): AbstractValue<Money>(), Formattable<Money> {
    companion object {
        fun of(
            amount: BigDecimal,
            currency: Currency,
        ): Money = Money(
            amount = amount,
            currency = currency,
        )

        fun russianRubles(amount: BigDecimal): Money = of(amount, Currency.RussianRuble)

        fun canadianDollar(amount: BigDecimal): Money = of(amount, Currency.CanadianDollar)

        fun usDollar(amount: BigDecimal): Money = of(amount, Currency.USDollar)

        /**
         * BigDecimal.ZERO has scale 0, so under internalEquals it does not equal a zero amount
         * written as 0.00.
         */
        fun zero(currency: Currency): Money = of(BigDecimal.ZERO, currency)
    }

    /**
     * BigDecimal equality counts scale, so 1.0 and 1.00 of the same currency are unequal money
     * values.
     */
    override fun internalEquals(other: Money): Boolean {
        return amount == other.amount && currency == other.currency
    }

    /**
     * Hashes the same two fields that internalEquals compares, so equal values share a hash.
     */
    override fun internalHashCode(): Int {
        return Objects.hash(amount, currency)
    }

    override fun internalToString(): String {
        return formatDebugSingle(
            target = this,
            representation = DebugRepresentation.Compact,
            details = "${amount.toEngineeringString()} ${currency.name}",
        )
    }

    override fun format(formatter: Formatter<in Money>): String {
        return formatter.format(this)
    }
}
