/*
 * Wraps a collector and passes on only ProfileOrganizationEditState.Completed values; every other
 * emitted value is dropped.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.FlowCollector

internal class CompletedFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ProfileOrganizationEditState.Completed) collector.emit(value)
    }
}
