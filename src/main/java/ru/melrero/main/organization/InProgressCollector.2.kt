package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Checks only the class, so InProgress with any type arguments passes.
        if (value is LoadDataByIdentityState.InProgress<*, *>) {
            collector.emit(value)
        }
    }
}
