package common.library.core.finance

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.value.core.Value

/**
 * Represents world currencies by ISO 4217
 */
enum class Currency (
    val position: Position,

    val divider: Divider,

    val code: CurrencyCode,
): Value<Currency>, Formattable<Currency> {
    /**
     * The ruble symbol follows the amount after a space; the dollar symbols precede it with no
     * space.
     */
    RussianRuble(Position.Postfix, Divider.Space, CurrencyCode.russianRuble),

    USDollar(Position.Prefix, Divider.None, CurrencyCode.usDollar),

    CanadianDollar(Position.Prefix, Divider.None, CurrencyCode.canadianDollar),
    ;

    enum class Position {
        Prefix,
        Postfix,
    }

    enum class Divider {
        None,
        Space,
    }

    /**
     * Every byCode overload throws NoSuchElementException when no currency or predefined code
     * matches.
     */
    companion object {
        /**
         * Get a currency by a given alphabetic code
         *
         * @param code is a three letters ISO 4217 code as string
         *
         * @return the currency whose code matches
         */
        fun byCode(code: String): Currency = byCode(CurrencyCode.of(code))

        /**
         * Get a currency by a given numeric code
         *
         * @param code is a three digits ISO 4217 code as int
         *
         * @return the currency whose code matches
         */
        fun byCode(code: Int): Currency = byCode(CurrencyCode.of(code))

        /**
         * Get a currency by a given code
         *
         * @param code is a currency code set
         *
         * @return the currency whose code matches
         */
        fun byCode(code: CurrencyCode): Currency = values()
            .first { it.code == code }
    }

    override fun format(formatter: Formatter<in Currency>): String {
        return formatter.format(this)
    }

    /**
     * The debug text shows the constant name, such as RussianRuble, not the ISO code.
     */
    override fun toString(): String {
        return formatDebugSingle(
            target = this,
            representation = DebugRepresentation.Compact,
            details = "$name",
        )
    }

    /**
     * Enum constants are singletons, so equality is identity.
     */
    override fun equalTo(other: Currency?): Boolean = this == other
}
