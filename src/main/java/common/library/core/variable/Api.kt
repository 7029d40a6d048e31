/*
 * Shorthand for Agent.create that accepts only non-null initial values.
 */
package common.library.core.variable

fun <Value : Any> agent(initialValue: Value) = Agent.create(initialValue)
