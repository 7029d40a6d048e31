/*
 * Entry points that wrap the receiver's runtime class in DebugData and hand it to DebugFormatter.
 * toDebugString picks the path: DebugRepresentable objects format themselves. Collections and
 * arrays are copied into immutable lists and listed element by element. Anything else falls back
 * to toString.
 */
package common.library.core.debug

import common.library.core.collection.toPersistentList

import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.toImmutableList

fun Any.formatDebugSingle(representation: DebugRepresentation, description: String? = null): String =
	DebugFormatter.format(DebugData.single(javaClass, representation, description))

fun Any.formatDebugCollection(
	items: ImmutableCollection<Any?>,
	representation: DebugRepresentation,
	description: String? = null
): String =
	DebugFormatter.format(DebugData.collection(javaClass, items, representation, description))
	
/**
 * DebugRepresentable is tested first, so a representable collection uses its own text rather than
 * the generic element listing.
 */
fun Any.toDebugString(representation: DebugRepresentation = DebugRepresentation.Compact): String =
	when(this) {
		is DebugRepresentable -> toString(representation)
		is Collection<*> -> formatDebugCollection(toImmutableList(), representation)
		is Array<*> -> formatDebugCollection(toPersistentList(), representation)
		else -> toString()
	}

/**
 * The same as the extension form, for the given target.
 */
@JvmName("formatDebugSingleOf")
fun formatDebugSingle(target: Any, representation: DebugRepresentation, details: String? = null): String =
	target.formatDebugSingle(representation, details)
