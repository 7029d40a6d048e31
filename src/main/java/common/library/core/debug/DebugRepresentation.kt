/*
 * Selects the debug style: Compact prints simple class names, Full prints Class.toString.
 */
package common.library.core.debug

enum class DebugRepresentation {
	Full,
	Compact
}
