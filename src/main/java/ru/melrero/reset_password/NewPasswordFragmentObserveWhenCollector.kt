/*
 * Forwards only NewPasswordState.Completed.Failed values to the wrapped collector and drops every
 * other value, null included.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFragmentObserveWhenCollector<T>(
    private val collector: FlowCollector<NewPasswordState.Completed.Failed>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is NewPasswordState.Completed.Failed) {
            collector.emit(value)
        }
    }
}
