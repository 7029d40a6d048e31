/*
 * Filters an untyped source flow down to Authentication states by routing each collection through
 * AuthenticationCollector, which meets the cast in AuthRequestStateCollector.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            AuthenticationCollector(
                downstream = collector
            )
        )
    }
}
