/*
 * A range whose start or inclusive end may be null, meaning unbounded on that side; isClosed is
 * true only when both are set. Equality and hash compare both limits, and toString prints a
 * missing limit as infinity, e.g. null..5 as "-∞..5".
 */
package common.library.core.range

import java.util.Objects

internal open class ComparableOpenRange<T : Comparable<T>?>(
	override val start: T?,
	override val endInclusive: T?,
) : OpenRange<T> {

	val isClosed
		get() = start != null && endInclusive != null

	override fun equals(other: Any?): Boolean {
		return other is ComparableOpenRange<*> && this.start == other.start && endInclusive == other.endInclusive
	}

	override fun hashCode() =
		Objects.hash(start, endInclusive)

	override fun toString(): String = buildString {
		start?.let { append(it) } ?: run { append("-\u221E") }
		append("..")
		endInclusive?.let { append(it) } ?: run { append('\u221E') }
	}
}
