/*
 * Exposes the single InformationSizeContext object under each algebraic interface it satisfies, so
 * callers can ask the companion for just the view they need. Every accessor returns that same
 * object through context and only narrows its static type.
 */
@file:JvmName("InformationSizeContextKt")

package common.library.core.data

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

fun InformationSize.Companion.normedSpace(): NormedSpace<InformationSize, BigDecimal> =
    context()

fun InformationSize.Companion.linearSpace(): LinearSpace<InformationSize, BigDecimal> =
    context()

fun InformationSize.Companion.ring(): Ring<InformationSize, BigDecimal> =
    context()

fun InformationSize.Companion.group(): Group<InformationSize> =
    context()

fun InformationSize.Companion.monoid(): Monoid<InformationSize> =
    context()

fun InformationSize.Companion.semigroup(): Semigroup<InformationSize> =
    context()

fun InformationSize.Companion.hash(): Hash<InformationSize> =
    context()

fun InformationSize.Companion.eq(): Eq<InformationSize> =
    context()

fun InformationSize.Companion.order(): Order<InformationSize> =
    context()

/**
 * Shared source for every accessor above. Its return type is the object type itself, which each
 * accessor upcasts.
 */
fun InformationSize.Companion.context() =
    InformationSizeContext
