/*
 * Passes each emitted value to the downstream collector only when it is a
 * BottomNavigationClickHandler; any other value is dropped without error.
 */
package ru.melrero.main

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.BottomNavigationClickHandler

internal class FilterIsInstanceCollector(
    private val downstream: FlowCollector<BottomNavigationClickHandler>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is BottomNavigationClickHandler) {
            downstream.emit(value)
        }
    }
}
