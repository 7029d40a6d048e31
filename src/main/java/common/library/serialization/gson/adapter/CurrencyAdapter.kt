/*
 * Registers Currency with either the alphabetic or the numeric adapter. Both register methods
 * target the same Currency class, so a builder should use only one of them.
 */
package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder

import common.library.core.finance.Currency

fun GsonBuilder.registerAlphaCurrency(): GsonBuilder =
	this.registerTypeAdapter(Currency::class.java, Currency.gsonAlphaAdapter())

fun GsonBuilder.registerNumericCurrency(): GsonBuilder =
	this.registerTypeAdapter(Currency::class.java, Currency.gsonNumericAdapter())

fun Currency.Companion.gsonAlphaAdapter(): JsonAdapter<Currency> = AlphaCurrencyAdapter

fun Currency.Companion.gsonNumericAdapter(): JsonAdapter<Currency> = NumericCurrencyAdapter
