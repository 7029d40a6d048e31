/*
 * Turns each AddVacancyState.Input into its selected function's title for the downstream
 * collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class SelectedFunctionTitleCollector<T>(
        private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type throw ClassCastException here, so the source must emit Input
        // values only.
        val input = value as AddVacancyState.Input

        downstream.emit(
                input.selectedFunction?.title ?: "",
        )
    }
}
