/*
 * Converts any Number to Float and wraps it as a Dimension; 16.dp gives 16.0f in DP.
 */
package common.library.android.dimension

inline val Number.dp
    get() = Dimension.dp(this.toFloat())

inline val Number.sp
    get() = Dimension.sp(this.toFloat())

inline val Number.px
    get() = Dimension.px(this.toFloat())

inline val Number.em
    get() = Dimension.em(this.toFloat())
