/*
 * Checks a log level, tag or error before logging; each check defaults to true, so implementers
 * override only the checks they restrict.
 */
package common.library.core.logging.filtration

import common.library.core.logging.LogLevel

interface LogFilter {

    fun isLoggable(level: LogLevel) =
        true

    fun isLoggableTag(tag: String) =
        true

    fun isLoggableError(error: Throwable) =
        true
}
