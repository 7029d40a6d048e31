/*
 * Sends log calls to Android's Log at the matching priority under this logger's tag. Each
 * performLog overload funnels into _performLog: the message lambda is run only there, the
 * error-only overload passes a null message, and every message is passed through
 * LogMessages.withThreadName before being written.
 */
package common.library.android.logging

import android.util.Log
import common.library.core.logging.FilterableLogger
import common.library.core.logging.LogLevel
import common.library.core.logging.LogMessages
import common.library.core.logging.filtration.LogFilter

internal class AndroidLogger(tag: String, filter: LogFilter): FilterableLogger(tag, filter) {

    override fun performLog(level: LogLevel, logProvider: () -> String) {
        _performLog(level, logProvider.invoke(), null)
    }

    override fun performLog(level: LogLevel, error: Throwable) {
        _performLog(level, null, error)
    }

    override fun performLog(level: LogLevel, error: Throwable, logProvider: () -> String) {
        _performLog(level, logProvider.invoke(), error)
    }

    /**
     * The when covers all five LogLevel values, and the error may be null.
     */
    private  fun _performLog(level: LogLevel, message: String?, error: Throwable?) {
        val message = LogMessages.withThreadName(message)

        when(level) {
            LogLevel.Verbose -> Log.v(tag, message, error)
            LogLevel.Debug -> Log.d(tag, message, error)
            LogLevel.Info -> Log.i(tag, message, error)
            LogLevel.Warning -> Log.w(tag, message, error)
            LogLevel.Error -> Log.e(tag, message, error)
        }
    }
}
