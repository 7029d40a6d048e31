/*
 * Log severities, declared in order from Verbose up to Error.
 */
package common.library.core.logging

public enum class LogLevel {
	Verbose,
	Debug,
	Info,
	Warning,
	Error,
}
