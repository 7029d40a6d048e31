/*
 * A log filter singleton that accepts every level, tag and error, because each check returns true.
 */
package common.library.core.logging.filtration

import common.library.core.logging.LogLevel

object EverythingLogFilter : LogFilter {

    override fun isLoggable(level: LogLevel) =
        true

    override fun isLoggableTag(tag: String) =
        true

    override fun isLoggableError(error: Throwable) =
        true
}
