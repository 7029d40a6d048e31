/*
 * Adapts a birthday collector to take registration states. Each state's birthday is forwarded,
 * null included, with one emission per state.
 */
package ru.melrero.registration

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

class BirthdayMapCollector<T : RegistrationViewModel.State>(
    private val downstream: FlowCollector<ZonedDateTime?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value.birthday)
    }
}
