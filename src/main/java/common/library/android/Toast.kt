/*
 * Shows a short toast whose text is resolved against the receiving Context: RText through asText
 * and RString through asString.
 */
package common.library.android

import android.content.Context
import android.widget.Toast
import common.library.android.string.RString
import common.library.android.string.RText

fun Context.toast(text: RText) {
    Toast.makeText(this, text.asText(this), Toast.LENGTH_SHORT).show()
}

fun Context.toast(text: RString) {
    Toast.makeText(this, text.asString(this), Toast.LENGTH_SHORT).show()
}
