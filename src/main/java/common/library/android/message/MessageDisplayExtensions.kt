/*
 * Shortcuts that turn a plain String, or a fixed not-implemented resource, into an RString and
 * pass it to showMessage.
 */
package common.library.android.message

import common.library.android.R
import common.library.android.string.r
import common.library.android.string.rString

fun MessageDisplay.showMessage(message: String) {
    showMessage(message.r)
}

fun MessageDisplay.showTodoErrorMessage() {
    showMessage(R.string.core___not_implemented.rString)
}
