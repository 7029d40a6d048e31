/*
 * Sends each log call to every wrapped logger in collection order. One lock is held for the whole
 * loop, so concurrent calls on this instance do not interleave across the wrapped loggers.
 */
package common.library.core.logging

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.collections.immutable.ImmutableCollection

public class CompositeLogger(private val loggers: ImmutableCollection<Logger>): Logger {

	private val lock: ReentrantLock = ReentrantLock()

	override fun log(level: LogLevel, logProvider: () -> String) {
		// The provider is passed through without being called, so each wrapped logger may call it
		// again.
		this.lock.withLock {
			for (logger: Logger in this.loggers) {
				logger.log(level, logProvider)
			}
		}
	}

	override fun log(level: LogLevel, error: Throwable) {
		this.lock.withLock {
			for (logger: Logger in this.loggers) {
				logger.log(level, error)
			}
		}
	}

	override fun log(level: LogLevel, error: Throwable, logProvider: () -> String) {
		this.lock.withLock {
			for (logger: Logger in this.loggers) {
				logger.log(level, error, logProvider)
			}
		}
	}
}
