/*
 * Adapts a Location collector to take registration states. Each state's city is forwarded, null
 * included, without dropping repeats.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

class CityMapCollector<T : RegistrationViewModel.State>(
    private val downstream: FlowCollector<Location?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value.city)
    }
}
