/*
 * Generic max and min for any Comparable type.
 */
package common.library.core.math

/**
 * On a tie lhs > rhs is false, so rhs is returned.
 */
fun <T : Comparable<T>> max(lhs: T, rhs: T) = if (lhs > rhs) lhs else rhs

fun <T : Comparable<T>> min(lhs: T, rhs: T) = if (lhs < rhs) lhs else rhs
