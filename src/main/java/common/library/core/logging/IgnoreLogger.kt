/*
 * A logger that discards every message and error and never calls its providers.
 */
package common.library.core.logging

public object IgnoreLogger : Logger {

	override fun log(level: LogLevel, logProvider: () -> String) { /* do nothing */ }

	override fun log(level: LogLevel, error: Throwable) { /* do nothing */ }

	override fun log(level: LogLevel, error: Throwable, logProvider: () -> String) { /* do nothing */ }
}
