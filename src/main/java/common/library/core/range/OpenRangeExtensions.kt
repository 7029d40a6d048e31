/*
 * Builds OpenRange values, from two nullable limits or from a ClosedRange's bounds.
 */
@file:JvmName("OpenRangeKt")

package common.library.core.range

infix fun <T : Comparable<T>?> T.openRangeTo(endInclusive: T?): OpenRange<T> =
	ComparableOpenRange(this, endInclusive)

fun <T : Comparable<T>> ClosedRange<T>.toOpenRange(): OpenRange<T> =
	ComparableOpenRange(start, endInclusive)
