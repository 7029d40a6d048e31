/*
 * Adds a shorthand that formats a currency through the symbol formatter.
 */
@file:JvmName("CurrencySymbolFormatterKt")

package common.library.core.finance

@Suppress("NOTHING_TO_INLINE")
inline fun Currency.formatSymbol(): String = format(CurrencySymbolFormatter)
