/*
 * Applies window flags and soft input modes, returning AutoCloseable handles that undo the change
 * when closed.
 */
package common.library.android.widget

import android.view.Window
import common.library.android.soft_input.SoftInputMode

fun Window.enableFlag(flag: Int): AutoCloseable {
    setFlags(flag, flag)
    return AutoCloseable {
        clearFlags(flag)
    }
}

fun Window.setSoftInputMode(mode: SoftInputMode) {
    setSoftInputMode(mode.value)
}

fun Window.enableSoftInputMode(mode: SoftInputMode): AutoCloseable {
    // Read before the change so close restores it.
    val previousMode = attributes.softInputMode
    setSoftInputMode(mode)
    return AutoCloseable {
        setSoftInputMode(previousMode)
    }
}
