/*
 * Lets a type give its own debug text for each style, which toDebugString prefers.
 */
package common.library.core.debug

interface DebugRepresentable {
	override fun toString(): String
	
	fun toString(representation: DebugRepresentation): String
}
