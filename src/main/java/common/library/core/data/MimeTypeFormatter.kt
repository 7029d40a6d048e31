/*
 * Renders a MimeType as text in two styles. Full writes the type, then "/subtype", "+suffix" and "
 * ;parameter" where present. Compact stops after type and subtype. Type and subtype are Either
 * values: Right holds literal text, and Left holds a marker where Placeholder prints "*" and None
 * prints nothing.
 */
package common.library.core.data

import arrow.core.Either

import common.library.core.format.Formatter

enum class MimeTypeFormatter: Formatter<MimeType> {
	Full {
		override fun format(data: MimeType): String = buildString{
			append(when(data.type) {
				is Either.Right -> data.type.b
				is Either.Left        -> when (data.type.a) {
					// A None type writes nothing, so a MimeType with no type and subtype "json"
					// formats as "/json".
					MimeType.Type.None -> ""
					MimeType.Type.Placeholder -> "*"
				}
			})
			
			when(data.subtype) {
				is Either.Right -> data.subtype.b
				is Either.Left        -> when (data.subtype.a) {
					MimeType.Type.None -> null
					MimeType.Type.Placeholder -> "*"
				}
			}?.let {
				append('/')
				append(it)
			}
			
			data.suffix.orNull()?.let {
				append('+')
				append(it)
			}
			
			data.parameter.orNull()?.let {
				// The parameter text is appended whole after " ;".
				append(" ;")
				append(it)
			}
		}
	},
	Compact {
		override fun format(data: MimeType): String = buildString{
			append(when(data.type) {
				is Either.Right -> data.type.b
				is Either.Left        -> when (data.type.a) {
					MimeType.Type.None -> ""
					MimeType.Type.Placeholder -> "*"
				}
			})
			
			when(data.subtype) {
				is Either.Right -> data.subtype.b
				is Either.Left        -> when (data.subtype.a) {
					MimeType.Type.None -> null
					MimeType.Type.Placeholder -> "*"
				}
			}?.let {
				append('/')
				append(it)
			}
		}
	}
}
