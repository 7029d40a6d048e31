/*
 * Adds a shorthand that formats a card number through the plain formatter.
 */
@file:JvmName("CardNumberPlainFormatterKt")

package common.library.core.finance

@Suppress("NOTHING_TO_INLINE")
inline fun CardNumber.formatPlain(): String = CardNumberPlainFormatter.format(this)
