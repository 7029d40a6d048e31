/*
 * Collector that passes on only TaskActionState.Idle.Completed.Fail values and drops all other
 * states and null. Its output therefore meets the Fail cast that
 * MyOrganizationsFragmentMapCollector requires.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class MyOrganizationsFragmentObserveWhenCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is TaskActionState.Idle.Completed.Fail<*>) {
            downstream.emit(value)
        }
    }
}
