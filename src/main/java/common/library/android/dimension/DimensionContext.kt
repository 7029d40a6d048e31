package common.library.android.dimension

import android.content.Context

import arrow.typeclasses.Eq
import arrow.typeclasses.Hash
import arrow.typeclasses.Monoid
import arrow.typeclasses.Order
import arrow.typeclasses.Semigroup

import common.library.core.math.Group
import common.library.core.math.LinearSpace
import common.library.core.math.Ring
import common.library.core.math.measurement.Measurement

// Each typeclass view is the same DimensionContext, cast to the requested interface.
infix fun Dimension.Companion.linearSpace(context: Context): LinearSpace<Dimension, Float> =
    this.context(context) as LinearSpace<Dimension, Float>

/**
 * The 'as' cast checks only the interface at runtime, not its type arguments. If DimensionContext
 * stops implementing Ring, this throws ClassCastException when called, not at compile time.
 */
infix fun Dimension.Companion.ring(context: Context): Ring<Dimension, Float> =
    this.context(context) as Ring<Dimension, Float>

infix fun Dimension.Companion.group(context: Context): Group<Dimension> =
    this.context(context) as Group<Dimension>

infix fun Dimension.Companion.monoid(context: Context): Monoid<Dimension> =
    this.context(context) as Monoid<Dimension>

infix fun Dimension.Companion.semigroup(context: Context): Semigroup<Dimension> =
    this.context(context) as Semigroup<Dimension>

infix fun Dimension.Companion.hash(context: Context): Hash<Dimension> =
    this.context(context) as Hash<Dimension>

infix fun Dimension.Companion.measurement(context: Context): Measurement<Dimension, Float, DimensionUnit> =
    this.context(context) as Measurement<Dimension, Float, DimensionUnit>

infix fun Dimension.Companion.eq(context: Context): Eq<Dimension> =
    this.context(context) as Eq<Dimension>

infix fun Dimension.Companion.order(context: Context): Order<Dimension> =
    this.context(context) as Order<Dimension>

/**
 * Builds a new DimensionContext for every call, including each typeclass view above; nothing is
 * cached or shared between calls.
 */
infix fun Dimension.Companion.context(context: Context): DimensionContext = DimensionContext(context)

/**
 * Lets a Context start the chain, as in context.dimensions().
 */
fun Context.dimensions(): DimensionContext = Dimension context this
