/*
 * Forwards each value's acceptRejectPage downstream; a value that is not RequestsState.Processing
 * fails the cast and throws.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.coroutines.flow.FlowCollector

class AcceptRejectPageCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        downstream.emit((value as RequestsState.Processing).acceptRejectPage)
    }
}
