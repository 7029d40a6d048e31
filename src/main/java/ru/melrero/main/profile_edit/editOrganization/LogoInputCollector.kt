/*
 * Passes only Input values to a downstream collector of the same type T and drops all others.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class LogoInputCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EditOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
