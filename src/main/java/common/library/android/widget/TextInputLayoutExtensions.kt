/*
 * Shows an RText or RString as the layout's error, resolved with the layout's context; null clears
 * it.
 */
package common.library.android.widget

import com.google.android.material.textfield.TextInputLayout
import common.library.android.string.RString
import common.library.android.string.RText

fun TextInputLayout.setError(text: RText?) {
    val context = context
    error = text?.asText(context)
}

fun TextInputLayout.setError(text: RString?) {
    val context = context
    error = text?.asString(context)
}
