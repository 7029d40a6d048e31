/*
 * A factory whose loggers discard everything. Creating a scope returns this same factory.
 */
package common.library.core.logging

public object IgnoreLoggerFactory : LoggerFactory {

	override fun createLogger(tag: String?): Logger {
		return IgnoreLogger
	}

	override fun createScope(scope: String): LoggerFactory {
		return this
	}
}
