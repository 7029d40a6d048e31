/*
 * Shows each message as a toast through the context's toast extension.
 */
package common.library.android.message

import android.content.Context
import common.library.android.string.RString
import common.library.android.toast

class ToastMessageDisplay(
    private val _context: Context
) : MessageDisplay {

    override fun showMessage(message: RString) {
        _context.toast(message)
    }

}
