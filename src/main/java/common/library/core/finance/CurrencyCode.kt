/*
 * Holds ISO 4217 currency codes as alphabetic and numeric pairs, with a registry that fills as the
 * companion's code properties initialize. define builds each code and appends it to predefined,
 * and of looks codes up there in either form. Properties initialize in declaration order after
 * predefined, so all three codes are registered before any call to of can run. Equality and hash
 * use only the numeric code, and the string form is the alphabetic code.
 */
package common.library.core.finance

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.string.Stringable
import common.library.core.value.core.AbstractValue

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class CurrencyCode private constructor(
    val alpha: String,
    val numeric: Int,
): AbstractValue<CurrencyCode>(), Stringable {
    companion object {
        private var predefined: PersistentList<CurrencyCode> = persistentListOf()

        /**
         * Throws NoSuchElementException when no registered code matches, for example "EUR".
         */
        fun of(value: String): CurrencyCode = predefined.first { it.alpha == value }

        fun of(value: Int): CurrencyCode = predefined.first { it.numeric == value }

        private fun define(
            alpha: String,
            numeric: Int,
        ): CurrencyCode {
            return CurrencyCode(
                alpha = alpha,
                numeric = numeric,
            )
                .also {
                    predefined = predefined.add(it)
                }
        }

        /** Rouble code according to ISO 4217 */
        val russianRuble = define("RUB", 643)

        /** US dollar code according to ISO 4217 */
        val usDollar = define("USD", 840)

        /** Canadian dollar code according to ISO 4217 */
        val canadianDollar = define("CAD", 124)
    }

    override fun internalEquals(other: CurrencyCode): Boolean = numeric == other.numeric

    override fun internalHashCode(): Int = numeric.hashCode()

    override fun asString(): String = alpha

    override fun internalToString(): String {
        return formatDebugSingle(
            target = this,
            representation = DebugRepresentation.Compact,
            details = "$alpha ($numeric)",
        )
    }
}
