/*
 * Composes tag strings for subclasses. A logger's tag is the scope followed by a bracketed tag,
 * and nested scopes are joined with a slash, so "app" then "db" gives "app/db".
 */
package common.library.core.logging

public abstract class AbstractLoggerFactory(public val scope: String?) : LoggerFactory {

	override fun createLogger(tag: String?): Logger {
		// A null tag becomes "[]". With scope "app", the tag "net" gives "app[net]".
		val finalTag: String = if (tag != null) "[$tag]" else "[]"

		return this.performCreateLogger(
			tag = if (this.scope != null) {
				"${this.scope}$finalTag"
			} else {
				finalTag
			}
		)
	}

	override fun createScope(scope: String): LoggerFactory {
		return this.performCreateLoggerFactory(
			tag = if (this.scope != null) {
				"${this.scope}/$scope"
			} else {
				scope
			}
		)
	}

	protected abstract fun performCreateLogger(tag: String): Logger

	protected abstract fun performCreateLoggerFactory(tag: String): LoggerFactory

}
