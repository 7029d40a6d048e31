/*
 * Staged builder types. Start leads to AddLoggers, where addLogger calls chain before build.
 */
package common.library.core.logging.di

import common.library.core.logging.LoggerFactory

interface LoggingModuleBuilder {

    interface AddLoggers : LoggingModuleBuilder {

        fun addLogger(loggerFactory: LoggerFactory): AddLoggers
    }

    interface Start : AddLoggers

    fun build(): ImmutableLoggingModuleBuilder
}
