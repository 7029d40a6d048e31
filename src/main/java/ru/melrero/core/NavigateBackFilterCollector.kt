/*
 * Passes on to the wrapped collector only values that are NavigateBackHandler instances, dropping
 * all others.
 */
package ru.melrero.core

import kotlinx.coroutines.flow.FlowCollector

class NavigateBackFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is NavigateBackHandler) collector.emit(value)
    }
}
