/*
 * Adds TextView setters for resolvable strings and library colors, and turns text changes into a
 * Flow of TextChangedEvent that holds a TextWatcher only while collected.
 */
package common.library.android.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import common.library.android.string.RString
import common.library.android.string.RText
import common.library.core.color.Color
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun TextView.setText(text: RText?) {
    val context = context
    setText(text?.asText(context))
}

/**
 * A null value passes null to setText, which empties the view.
 */
fun TextView.setText(text: RString?) {
    val context = context
    setText(text?.asString(context))
}

fun TextView.setTextColor(color: Color.Rgb) {
    setTextColor(color.toInt())
}

fun TextView.setTextColor(color: Color.Argb) {
    setTextColor(color.toInt())
}

fun TextView.onTextChanged(): Flow<TextChangedEvent> = callbackFlow {
    val view = this@onTextChanged
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Only this callback emits; a null sequence produces no event, and trySend is used because
        // the watcher callback cannot suspend.
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            charSequence?.let { sequence ->
                TextChangedEvent(
                    view = view,
                    text = sequence,
                    start = start,
                    before = before,
                    count = count
                ).let(::trySend)
            }
        }
    }
    addTextChangedListener(watcher)

    // Removing the watcher on close keeps the view from holding the collector after cancellation.
    awaitClose {
        removeTextChangedListener(watcher)
    }
}
