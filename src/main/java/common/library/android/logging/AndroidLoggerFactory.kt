/*
 * Builds Android loggers for a scope. Child factories take the tag as their scope, and every
 * logger or factory made here shares the same filter.
 */
package common.library.android.logging

import common.library.core.logging.AbstractLoggerFactory
import common.library.core.logging.Logger
import common.library.core.logging.LoggerFactory
import common.library.core.logging.filtration.LogFilter

class AndroidLoggerFactory(scope: String?, private val _filter: LogFilter): AbstractLoggerFactory(scope) {

    override fun performCreateLogger(tag: String): Logger =
        AndroidLogger(tag, _filter)

    override fun performCreateLoggerFactory(tag: String): LoggerFactory =
        AndroidLoggerFactory(tag, _filter)
}
