package common.library.core.debug

import common.library.core.format.Formatter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Builds a debug string from DebugData in up to three parts. It writes the type name first. A
 * brace section follows, holding the size and/or description. A bracketed element list closes the
 * string. A collection of "a" and "b" with description "d" and Compact style gives "ArrayList{size
 * = 2 | d}[`a`, `b`]". Each non-null element goes through toDebugString, so nested collections
 * recurse.
 */
internal object DebugFormatter: Formatter<DebugData> {
	private fun Appendable._appendType(
		type: Type,
		representation: DebugRepresentation
	): Unit {
		append(when(type) {
			is Class<*> -> when(representation) {
				DebugRepresentation.Full -> type.toString()
				DebugRepresentation.Compact -> type.simpleName
			}
			
			else -> type.toString()
		})
			.also {
				when(type) {
					is ParameterizedType -> {
						append('<')
						type.actualTypeArguments
							.forEach {
								_appendType(it, representation)
							}
						append('>')
					}
				}
			}
	}
	
	override fun format(data: DebugData): String = buildString {
		_appendType(data.type, data.representation)
		
		// True for a null or empty description; the checks below act on its negation.
		val hasDescription = data.description.isNullOrEmpty()
		if(!hasDescription || data.isCollection) {
			append('{')
			if(data.isCollection) {
				append("size = ")
				append(data.items.size)
				if(!hasDescription)
					append(" | ")
			}
			if(!hasDescription)
				append(data.description)
			append('}')
			
		}
		
		if(data.isCollection) {
			append('[')
			data.items.forEachIndexed { n, v ->
				when(v) {
					// Null elements print as bare null, without backticks.
					null -> append("null")
					else -> append('`').append(v.toDebugString(data.representation)).append('`')
				}
				if(n < data.items.size - 1)
					append(", ")
			}
			append(']')
		}
	}
}
