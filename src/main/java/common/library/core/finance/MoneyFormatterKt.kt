@file:JvmName("MoneyFormatterKt")

package common.library.core.finance

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Default decimal format for any money
 * */
internal fun defaultAmountFormatter(locale: Locale): DecimalFormat =
    DecimalFormat("###,###,###,###,##0.00", DecimalFormatSymbols.getInstance(locale))

/**
 * Display complete information about money and currency as one string
 * */
fun Money.formatDefault(locale: Locale = Locale.getDefault()): String =
    this.format(MoneyFormatter.default(locale))

/**
 * Display only amount of money as string
 * */
fun Money.formatAmount(locale: Locale = Locale.getDefault()): String =
    this.format(MoneyAmountFormatter.default(locale))
