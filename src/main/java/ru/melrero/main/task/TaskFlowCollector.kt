/*
 * Casts each incoming value to TaskViewState.Display and emits its task downstream, so any other
 * value throws ClassCastException.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.targeted_help.Task

class TaskFlowCollector(
    private val downstream: FlowCollector<Task>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val display = value as TaskViewState.Display
        downstream.emit(display.task)
    }
}
