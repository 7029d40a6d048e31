/*
 * Membership tests, lazy stepping sequences and order normalization for ClosedRange and OpenRange.
 * Sequences begin at start, apply the caller's next function, and stop after emitting a value
 * equal to endInclusive; the OpenRange forms treat a null limit as unbounded and require a
 * non-null start.
 */
package common.library.core.range

import common.library.core.contract.ImmutableContractsBuilder

fun <Value : Comparable<Limit>, Limit : Comparable<Limit>> ClosedRange<Limit>.containsValue(value: Value): Boolean =
	value >= start && value <= endInclusive

fun <Value : Comparable<Value>> ClosedRange<Value>.toSequence(next: (Value) -> Value) =
	object : Sequence<Value> {
		override fun iterator(): Iterator<Value> =
			object : Iterator<Value> {
				private var _next: Value? = start

				override fun hasNext() = _next != null

				// E.g. 1..3 with { it + 1 } yields 1, 2, 3; a step that jumps past endInclusive
				// without equalling it never stops.
				override fun next(): Value =
					_next?.also { _next = if (it == endInclusive) null else next.invoke(it) }
						?: throw NoSuchElementException()
			}
	}


/**
 * Reversed limits are swapped, e.g. 5..1 becomes 1..5.
 */
fun <Limit : Comparable<Limit>> ClosedRange<Limit>.normalize(): ClosedRange<Limit> =
	if (start > endInclusive) endInclusive..start else this


fun <Value : Comparable<Limit>, Limit : Comparable<Limit>> OpenRange<Limit>.containsValue(value: Value): Boolean {
	val start = start
	val endInclusive = endInclusive
	// When both limits are null none of the three cases holds, so the result is false.
	return (start != null && endInclusive != null && value >= start && value <= endInclusive) ||
		(start != null && endInclusive == null && value >= start) ||
		(start == null && endInclusive != null && value <= endInclusive)
}

fun <Value : Comparable<Value>> OpenRange<Value>.toSequence(next: (Value) -> Value): Sequence<Value> {
	ImmutableContractsBuilder.start
		.value(start, "start")
		.mustNotBeNull()
		.because("otherwise it is impossible to start the sequence")
		.build()
		.assert()
	val sequence = object : Sequence<Value> {
		override fun iterator(): Iterator<Value> =
			object : Iterator<Value> {
				private var _next: Value? = start

				override fun hasNext() = _next != null

				// With a null endInclusive the sequence is endless, so bound it with take or
				// similar.
				override fun next(): Value =
					_next?.also { _next = if (_next == endInclusive && endInclusive != null) null else next.invoke(_next as Value) }
						?: throw NoSuchElementException()
			}
	}
	ImmutableContractsBuilder.start
	ImmutableContractsBuilder.empty.build().assert()
	return sequence
}

fun <Limit : Comparable<Limit>> OpenRange<Limit>.normalize(): OpenRange<Limit> {
	val start = start
	val endInclusive = endInclusive
	return if (start != null && endInclusive != null && start > endInclusive) endInclusive openRangeTo start else this
}
