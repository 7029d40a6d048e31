package common.library.android.logging

import common.library.core.logging.di.LoggingModuleBuilder
import common.library.core.logging.filtration.EverythingLogFilter
import common.library.core.logging.filtration.LogFilter

/**
 * Registers an Android logger factory with no scope. It accepts every message unless the caller
 * passes another filter.
 */
fun LoggingModuleBuilder.AddLoggers.addAndroid(filter: LogFilter = EverythingLogFilter): LoggingModuleBuilder.AddLoggers =
    addLogger(AndroidLoggerFactory(scope = null, _filter = filter))
