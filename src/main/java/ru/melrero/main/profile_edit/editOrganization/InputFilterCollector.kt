package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class InputFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    // Passes on only input states, dropping all others.
    override suspend fun emit(value: Any) {
        // The output type stays Any, so downstream collectors still have to cast each value.
        if (value is EditOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
