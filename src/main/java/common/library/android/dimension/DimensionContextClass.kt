/*
 * Converts Dimension values between units using the context's current display metrics. Addition,
 * subtraction, scaling, hashing and ordering all convert each operand to pixels first, so mixed
 * units combine and a result is always a pixel Dimension.
 */
package common.library.android.dimension

import android.content.Context
import android.util.TypedValue
import arrow.typeclasses.Hash
import arrow.typeclasses.Order
import common.library.core.math.LinearSpace
import common.library.core.math.measurement.Measurement

/**
 * Dimension arithmetic and conversion for the display of [context]: sums, differences, scaling and
 * order all work in pixels, and results are given in pixels.
 */
class DimensionContext(private val context: Context) :
    LinearSpace<Dimension, Float>,
    Hash<Dimension>,
    Order<Dimension>,
    Measurement<Dimension, Float, DimensionUnit> {

    /**
     * Read on each use, so density or font-scale changes are reflected in later conversions.
     */
    private val metrics get() = context.resources.displayMetrics

    /** Pixels per one unit. */
    private fun DimensionUnit.pixels(): Float = when (this) {
        DimensionUnit.PX -> 1f
        DimensionUnit.DP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics)
        DimensionUnit.SP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics)
        // One em is EM_SP scaled pixels: at density 2 and font scale 1, 16 sp gives 32 px.
        DimensionUnit.EM -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, EM_SP, metrics)
    }

    fun toPX(dimension: Dimension): Float = dimension.measureIn(DimensionUnit.PX)

    fun toDP(dimension: Dimension): Float = dimension.measureIn(DimensionUnit.DP)

    fun toSP(dimension: Dimension): Float = dimension.measureIn(DimensionUnit.SP)

    override fun Dimension.measureIn(unit: DimensionUnit): Float = unit.convertFrom(value, this.unit)

    /**
     * Converts through pixels: 10 dp to px at density 2 gives 10 × 2 / 1 = 20. The same unit
     * returns the value untouched, avoiding float rounding.
     */
    override fun DimensionUnit.convertTo(value: Float, unit: DimensionUnit): Float =
        if (this == unit) value else value * pixels() / unit.pixels()

    override val addition = object : LinearSpace.Addition<Dimension> {
        override val neutral = Dimension.zero

        // 1 dp + 2 px at density 2 gives px(4), whatever the operands' units.
        override fun apply(lhs: Dimension, rhs: Dimension) = Dimension.px(toPX(lhs) + toPX(rhs))

        override fun applyInverted(lhs: Dimension, rhs: Dimension) = Dimension.px(toPX(lhs) - toPX(rhs))
    }

    override val multiplication = object : LinearSpace.Multiplication<Dimension, Float> {
        override val neutralLeft = 1f

        override val neutralRight = Dimension.zero

        override fun apply(lhs: Float, rhs: Dimension) = Dimension.px(lhs * toPX(rhs))
    }

    /**
     * Hashing and comparing by pixel value keeps them consistent: 1 dp and 2 px at density 2 hash
     * alike and compare as 0.
     */
    override fun Dimension.hash(): Int = toPX(this).hashCode()

    override fun Dimension.compare(b: Dimension): Int = toPX(this).compareTo(toPX(b))

    private companion object {
        const val EM_SP = 16f
    }
}
