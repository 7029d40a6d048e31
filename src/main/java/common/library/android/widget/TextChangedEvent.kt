/*
 * Bundles one onTextChanged callback's arguments with the TextView that raised them.
 */
package common.library.android.widget

import android.widget.TextView

data class TextChangedEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
)
