package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.error.Field

/**
 * Adapts a collector to take registration states. Each state's errorField pair, or null, is
 * forwarded once per state, repeats included.
 */
class ErrorFieldMapCollector<T : RegistrationViewModel.State>(
    private val downstream: FlowCollector<Pair<Field, String>?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value.errorField)
    }
}
