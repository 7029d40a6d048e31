/*
 * Wraps a downstream collector and uses an is-test on each value, so nulls and every other state
 * are dropped.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only Input states.
class InputFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ProfileOrganizationEditState.Input)
            collector.emit(value)
    }

}
