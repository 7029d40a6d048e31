/*
 * Gives the fixed message text for a failed ready-to-rate load.
 */
package ru.melrero.main.profile.comments

@Suppress("FunctionName")
internal fun ReadyToRateFailureMessage(): String =
	"Failed to load ready to rate events."
