package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the successfully completed states.
class ObserveWhenCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Non-success values are dropped, so downstream never sees failures or processing.
        if(value is NewPasswordState.Completed.Success) {

            collector.emit(value)
        }
    }
}
