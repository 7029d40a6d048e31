/*
 * Filtering collector used by the wrapping flows: a value that is not Completed is dropped
 * silently, so downstream may receive nothing at all.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.reset_password.ResetPasswordState.Completed

/**
 * Push to collector [Completed] states only.
 */
class CompletedStateFlowCollector<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Completed) {
            collector.emit(value)
        }
    }
}
