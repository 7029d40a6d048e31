package common.library.android.dimension

/**
 * Units a [Dimension] may be given in: pixels, density-independent pixels, scale-independent
 * pixels and ems (multiples of the default text size, 16 sp).
 */
enum class DimensionUnit {
    PX, DP, SP, EM
}
