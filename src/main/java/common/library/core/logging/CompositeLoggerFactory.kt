/*
 * Mirrors a collection of factories. Creating a logger or a scope passes the same argument to
 * every factory, keeps their order, and wraps the results in a CompositeLogger or a new
 * CompositeLoggerFactory.
 */
package common.library.core.logging

import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

public class CompositeLoggerFactory(private val factories: ImmutableCollection<LoggerFactory>): LoggerFactory {

	override fun createLogger(tag: String?): Logger {
		return CompositeLogger(
			loggers = this.factories
				.map { factory -> factory.createLogger(tag) }
				.toImmutableList()
		)
	}

	override fun createScope(scope: String): LoggerFactory {
		return CompositeLoggerFactory(
			factories = this.factories
				.map { factory -> factory.createScope(scope) }
				.toImmutableList()
		)
	}

	public companion object {

		/**
		 * Copies the vararg into a persistent list. If no factories are given, the loggers it
		 * creates log nothing.
		 */
		public fun of(vararg factories: LoggerFactory): CompositeLoggerFactory {
			return CompositeLoggerFactory(
				factories = persistentListOf(*factories)
			)
		}
	}
}
