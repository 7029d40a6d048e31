/*
 * Holds a float amount tagged with a DimensionUnit; the private constructor means instances come
 * only from the companion's factories or the Number helpers built on them.
 */
package common.library.android.dimension

class Dimension private constructor(internal val value: Float, internal val unit: DimensionUnit) {
    companion object {
        /**
         * Created once and shared; it is tagged PX with value 0.0f.
         */
        val zero = Dimension.create(0.0f, DimensionUnit.PX)

        fun create(value: Float, unit: DimensionUnit) = Dimension(value, unit)

        fun dp(value: Float) = Dimension.create(value, DimensionUnit.DP)

        fun sp(value: Float) = Dimension.create(value, DimensionUnit.SP)

        fun px(value: Float) = Dimension.create(value, DimensionUnit.PX)

        fun em(value: Float) = Dimension.create(value, DimensionUnit.EM)
    }
}
