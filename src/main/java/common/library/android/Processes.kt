/*
 * Ends the app's own process by killing its process ID.
 */
package common.library.android

import android.os.Process

object Processes {
    /** Убить текущий процесс */
    fun killMyself() = Process.killProcess(Process.myPid())
}
