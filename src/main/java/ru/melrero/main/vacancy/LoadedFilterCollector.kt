/*
 * Passes downstream only values that are LoadDataByIdentityState.Idle.Loaded; every other value,
 * including any other state, is silently dropped.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is LoadDataByIdentityState.Idle.Loaded<*, *> -> downstream.emit(value)
        }
    }
}
