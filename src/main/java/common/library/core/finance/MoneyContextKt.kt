/*
 * Exposes a money context for one currency under each algebraic interface it can be typed as.
 * Every accessor builds a new MoneyContext from the given currency, so callers get one object
 * narrowed to Hash, Eq, Order, Semigroup, Monoid, Group, Ring, LinearSpace or NormedSpace. Its
 * operations still check every operand against that currency.
 */
@file:JvmName("MoneyContextKt")

package common.library.core.finance

import arrow.typeclasses.Eq
import arrow.typeclasses.Hash
import arrow.typeclasses.Monoid
import arrow.typeclasses.Order
import arrow.typeclasses.Semigroup

import common.library.core.math.Group
import common.library.core.math.LinearSpace
import common.library.core.math.NormedSpace
import common.library.core.math.Ring

import java.math.BigDecimal

/**
 * Shortcut to build money context by given currency
 * */
fun Currency.toContext(): MoneyContext = MoneyContext(this)

/**
 * Return context for given currency
 * */
fun Money.Companion.context(currency: Currency) = currency.toContext()

fun Money.Companion.hash(currency: Currency): Hash<Money> = Money.context(currency)

fun Money.Companion.eq(currency: Currency): Eq<Money> = Money.context(currency)

/**
 * Ordering is the sign of the signed difference: 5.00 against 3.00 gives 2.00, so the result is 1.
 */
fun Money.Companion.order(currency: Currency): Order<Money> = Money.context(currency)

fun Money.Companion.semigroup(currency: Currency): Semigroup<Money> = Money.context(currency)

fun Money.Companion.monoid(currency: Currency): Monoid<Money> = Money.context(currency)

fun Money.Companion.group(currency: Currency): Group<Money> = Money.context(currency)

fun Money.Companion.ring(currency: Currency): Ring<Money, BigDecimal> = Money.context(currency)

fun Money.Companion.linearSpace(currency: Currency): LinearSpace<Money, BigDecimal> =
    Money.context(currency)

fun Money.Companion.normedSpace(currency: Currency): NormedSpace<Money, BigDecimal> =
    Money.context(currency)
