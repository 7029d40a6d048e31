/*
 * A process-wide logger that forwards every call to a logger tagged "global", which initialize
 * creates.
 */
package common.library.core.logging

public object GlobalLogger : Logger {

	/**
	 * Logging before initialize throws UninitializedPropertyAccessException. Calling initialize
	 * again replaces the logger.
	 */
	private lateinit var _logger: Logger

	public fun initialize(loggerFactory: LoggerFactory) {
		this._logger = loggerFactory.createLogger(tag = "global")
	}

	override fun log(level: LogLevel, logProvider: () -> String) = this._logger.log(level, logProvider)

	override fun log(level: LogLevel, error: Throwable) = this._logger.log(level, error)

	override fun log(level: LogLevel, error: Throwable, logProvider: () -> String) = this._logger.log(level, error, logProvider)
}
