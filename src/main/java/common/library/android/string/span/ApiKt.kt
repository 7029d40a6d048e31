/*
 * Runs the creator block from the builder's start state, then builds the resulting Spannable
 * against this Context.
 */
package common.library.android.string.span

import android.content.Context
import android.text.Spannable

fun Context.spannedString(creator: SpannableStringBuilder.Start.() -> SpannableStringBuilder): Spannable =
	ImmutableSpannableStringBuilder.start.creator().build(this)
