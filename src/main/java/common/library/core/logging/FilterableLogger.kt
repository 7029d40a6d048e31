/*
 * Passes each call through a LogFilter before handing it to the subclass performLog methods. Those
 * run only when the tag and level both pass, and for calls with a throwable, when the error passes
 * too.
 */
package common.library.core.logging

import common.library.core.logging.filtration.LogFilter

public abstract class FilterableLogger(protected val tag: String, protected val filter: LogFilter): Logger {

	protected abstract fun performLog(level: LogLevel, logProvider: () -> String)
	
	protected abstract fun performLog(level: LogLevel, error: Throwable)
	
	protected abstract fun performLog(level: LogLevel, error: Throwable, logProvider: () -> String)

	/**
	 * Final so subclasses cannot bypass the filter. A rejected call never calls the provider here.
	 */
	final override fun log(level: LogLevel, logProvider: () -> String) {
		if (this.filter.isLoggableTag(this.tag) && this.filter.isLoggable(level)) {
			this.performLog(level, logProvider)
		}
	}

	final override fun log(level: LogLevel, error: Throwable) {
		// The checks short-circuit left to right, so the error check runs only after the tag and
		// level pass.
		if (this.filter.isLoggableTag(this.tag) && this.filter.isLoggable(level) && this.filter.isLoggableError(error)) {
			this.performLog(level, error)
		}
	}

	final override fun log(level: LogLevel, error: Throwable, logProvider: () -> String) {
		if (this.filter.isLoggableTag(this.tag) && this.filter.isLoggable(level) && this.filter.isLoggableError(error)) {
			this.performLog(level, error, logProvider)
		}
	}
}
