package common.library.android

import android.app.Dialog

/**
 * Show the dialog and dismiss it when the reference is closed.
 */
fun Dialog.showAsResource(): AutoCloseable {
    // Closing the returned handle dismisses the dialog it showed.
    this.show()
    return AutoCloseable { this.dismiss() }
}
