/*
 * A range whose null start or end means no bound on that side.
 */
package common.library.core.range

sealed interface OpenRange<T : Comparable<T>?> {
	val start: T?
	val endInclusive: T?
}
