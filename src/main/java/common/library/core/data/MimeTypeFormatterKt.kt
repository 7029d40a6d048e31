/*
 * Shorthands that pass the Full or Compact formatter to MimeType.format.
 */
package common.library.core.data

fun MimeType.formatFull(): String =
	format(MimeTypeFormatter.Full)

fun MimeType.formatCompact(): String =
	format(MimeTypeFormatter.Compact)
