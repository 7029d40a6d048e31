/*
 * Collector that forwards only TaskActionState.InProgress values to its downstream collector and
 * drops every other value, null included, because the is check fails for null.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class MyOrganizationsFragmentFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is TaskActionState.InProgress<*>) {
            downstream.emit(value)
        }
    }
}
