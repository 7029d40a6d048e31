package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.error.Field

/**
 * Forwards each state's error field; states without one are skipped.
 */
class ErrorFieldCollector(
    private val downstream: FlowCollector<Pair<Field, String>>
) : FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(value: RegistrationViewModel.State) {
        value.errorField?.let { downstream.emit(it) }
    }
}
