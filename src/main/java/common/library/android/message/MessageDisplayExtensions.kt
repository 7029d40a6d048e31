package common.library.android.message

import common.library.android.R
import common.library.android.string.getR
import common.library.android.string.getRString

/**
 * Wraps raw text with getR so every implementation receives an RString.
 */
fun MessageDisplay.showMessage(message: String) {
    showMessage(getR(message))
}

fun MessageDisplay.showTodoErrorMessage() {
    showMessage(getRString(R.string.core___not_implemented))
}
