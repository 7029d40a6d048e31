/*
 * Logging interface in which level-named helpers such as debug or error delegate to the three log
 * overloads that implementations supply. Messages arrive as lazy providers, optionally together
 * with a throwable.
 */
package common.library.core.logging

public interface Logger {

	/**
	 * Each helper only fixes the level. Filtering and output happen in whichever log overload the
	 * implementation provides.
	 */
	public fun verbose(logProvider: LogProvider) {
		this.log(LogLevel.Verbose, logProvider)
	}

	public fun verbose(error: Throwable) {
		this.log(LogLevel.Verbose, error)
	}

	public fun verbose(error: Throwable, logProvider: LogProvider) {
		this.log(LogLevel.Verbose, error, logProvider)
	}

	public fun debug(logProvider: LogProvider) {
		this.log(LogLevel.Debug, logProvider)
	}

	public fun debug(error: Throwable) {
		this.log(LogLevel.Debug, error)
	}

	public fun debug(error: Throwable, logProvider: LogProvider) {
		this.log(LogLevel.Debug, error, logProvider)
	}

	public fun info(logProvider: LogProvider) {
		this.log(LogLevel.Info, logProvider)
	}

	public fun info(error: Throwable) {
		this.log(LogLevel.Info, error)
	}

	public fun info(error: Throwable, logProvider: LogProvider) {
		this.log(LogLevel.Info, error, logProvider)
	}

	public fun warning(logProvider: LogProvider) {
		this.log(LogLevel.Warning, logProvider)
	}

	public fun warning(error: Throwable) {
		this.log(LogLevel.Warning, error)
	}

	public fun warning(error: Throwable, logProvider: LogProvider) {
		this.log(LogLevel.Warning, error, logProvider)
	}

	public fun error(logProvider: LogProvider) {
		this.log(LogLevel.Error, logProvider)
	}

	public fun error(error: Throwable) {
		this.log(LogLevel.Error, error)
	}

	public fun error(error: Throwable, logProvider: LogProvider) {
		this.log(LogLevel.Error, error, logProvider)
	}

	/**
	 * Takes a provider rather than a string, so implementations can skip building text for
	 * messages they discard.
	 */
	public fun log(level: LogLevel, logProvider: LogProvider)

	public fun log(level: LogLevel, error: Throwable)

	/**
	 * Combines a throwable with a message. Filtering implementations such as FilterableLogger also
	 * check the error, not just the level.
	 */
	public fun log(level: LogLevel, error: Throwable, logProvider: LogProvider)
}
