/*
 * Collector wrapper that forwards only LoadDataPlainState.InProgress values, whatever their type
 * argument, and silently drops everything else.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

class InProgressFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The star projection is needed because generic arguments are erased at runtime, so only
        // the class can be checked.
        when (value) {
            is LoadDataPlainState.InProgress<*> -> {
                downstream.emit(value)
            }
            else -> {
                //no-op
            }
        }
    }
}
