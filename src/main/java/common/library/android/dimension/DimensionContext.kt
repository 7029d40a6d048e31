/*
 * Wraps an Android Context in a DimensionContext and hands that object back typed as whichever
 * algebraic interface the caller asks for, so code can write, for example, Dimension ring context.
 * Every infix function here funnels through context, which builds a fresh DimensionContext on each
 * call, so nothing is cached between calls.
 */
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

// Each typeclass view is the same DimensionContext, seen as the requested interface.
infix fun Dimension.Companion.linearSpace(context: Context): LinearSpace<Dimension, Float> =
    this.context(context)

infix fun Dimension.Companion.ring(context: Context): Ring<Dimension, Float> =
    this.context(context)

infix fun Dimension.Companion.group(context: Context): Group<Dimension> =
    this.context(context)

infix fun Dimension.Companion.monoid(context: Context): Monoid<Dimension> =
    this.context(context)

infix fun Dimension.Companion.semigroup(context: Context): Semigroup<Dimension> =
    this.context(context)

infix fun Dimension.Companion.hash(context: Context): Hash<Dimension> =
    this.context(context)

/**
 * Measurement is parameterized by Float amounts and DimensionUnit units, matching Dimension's two
 * fields.
 */
infix fun Dimension.Companion.measurement(context: Context): Measurement<Dimension, Float, DimensionUnit> =
    this.context(context)

infix fun Dimension.Companion.eq(context: Context): Eq<Dimension> =
    this.context(context)

infix fun Dimension.Companion.order(context: Context): Order<Dimension> =
    this.context(context)

/**
 * Each call constructs a new DimensionContext around the given Context, so callers that need it
 * repeatedly should keep the result.
 */
infix fun Dimension.Companion.context(context: Context): DimensionContext = DimensionContext(context)

/**
 * Receiver-style shortcut: context.dimensions() equals Dimension context context.
 */
fun Context.dimensions(): DimensionContext = Dimension context this
