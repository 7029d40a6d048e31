/*
 * Collects LoggerFactory instances without mutating the builder. Each addLogger returns a copy
 * with the factory appended, so earlier builders, including the shared start, keep their lists.
 * build returns the builder itself.
 */
package common.library.core.logging.di

import common.library.core.logging.LoggerFactory
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class ImmutableLoggingModuleBuilder private constructor(
    var factories: PersistentList<LoggerFactory> = persistentListOf(),
) : LoggingModuleBuilder.Start,
    LoggingModuleBuilder.AddLoggers,
    LoggingModuleBuilder {

    companion object {

        /**
         * Starts with an empty list and is shared by every caller.
         */
        val start: LoggingModuleBuilder.Start = ImmutableLoggingModuleBuilder()
    }

    /**
     * Appends the factory, so factories keep the order they were added in.
     */
    override fun addLogger(loggerFactory: LoggerFactory): ImmutableLoggingModuleBuilder =
        copy(factories = factories.add(loggerFactory))

    override fun build(): ImmutableLoggingModuleBuilder =
        this
}
