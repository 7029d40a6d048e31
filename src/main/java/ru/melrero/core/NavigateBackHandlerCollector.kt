/*
 * Passes on to the wrapped collector only NavigateBackHandler values; anything else, null
 * included, is silently dropped.
 */
package ru.melrero.core

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackHandlerCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as? NavigateBackHandler ?: return
        downstream.emit(event)
    }

}
