/*
 * Creates loggers by tag and derives nested factories by scope name.
 */
package common.library.core.logging

public interface LoggerFactory {

	public fun createLogger(tag: String? = null): Logger

	public fun createScope(scope: String): LoggerFactory
}
