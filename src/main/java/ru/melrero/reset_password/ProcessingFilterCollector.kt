/*
 * Forwards only ResetPasswordState.Processing values to the wrapped collector; every other value
 * is dropped without emitting anything.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector

class ProcessingFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is ResetPasswordState.Processing -> collector.emit(value)
            else -> Unit
        }
    }
}
